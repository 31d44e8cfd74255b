// Stand-in for the app's webservice: the endpoints of the directory screens.
package standin;

final class DirectoryEndpoints {

    private DirectoryEndpoints() {
    }

    static void register(WebserviceStandIn server) {
    }
}
