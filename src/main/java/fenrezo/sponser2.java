package fenrezo;

/**
 * Sponsor 2's page: Sponser4's WebView screen with the splash's otherwise unused Desai_url.
 */
public class sponser2 extends Sponser4 {

    public sponser2() {
        Desai_url = "http://sponsor-one.example/";
    }
}
