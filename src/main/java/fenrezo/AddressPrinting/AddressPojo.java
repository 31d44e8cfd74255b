/*
 * Empty public class with no fields, constructors or methods.
 */
package fenrezo.AddressPrinting;

public class AddressPojo {
}
