// Stand-in for the app's webservice: the endpoints of the event screens.
package standin;

final class EventEndpoints {

    private EventEndpoints() {
    }

    static void register(WebserviceStandIn server) {
    }
}
