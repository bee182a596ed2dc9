/*
 * An empty class that declares no fields, methods or constructors.
 */
package cm.common.gdx.text;

public class ArrayBase {
}
