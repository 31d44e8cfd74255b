// Stand-in for the app's webservice: the endpoints of the celebration screens.
package standin;

final class CelebrationEndpoints {

    private CelebrationEndpoints() {
    }

    static void register(WebserviceStandIn server) {
    }
}
