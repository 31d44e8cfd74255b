/*
 * Declares an empty public class with no fields or methods.
 */
package fenrezo.photos;

public class Img111 {
}
