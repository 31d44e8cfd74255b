/*
 * Declares an empty public class with no fields or methods.
 */
package fenrezo.Directory;

public class DirectoryAdapter {
}
