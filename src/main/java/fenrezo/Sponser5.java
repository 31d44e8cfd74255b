package fenrezo;

/**
 * Sponsor 5's page: Sponser4's WebView screen. The code has no URL of its own for it, so it keeps
 * Sponser4's.
 */
public class Sponser5 extends Sponser4 {
}
