// Stand-in for the app's webservice: the endpoints of the business screens.
package standin;

final class BusinessEndpoints {

    private BusinessEndpoints() {
    }

    static void register(WebserviceStandIn server) {
    }
}
