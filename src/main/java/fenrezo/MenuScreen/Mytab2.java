/*
 * Empty placeholder class in the menu screen package, with no members.
 */
package fenrezo.MenuScreen;

public class Mytab2 {
}
