// Stand-in for the app's webservice: the endpoints of the profile screens.
package standin;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(WebserviceStandIn server) {
    }
}
