/*
 * Declares an empty class in the screens package, with no members.
 */
package screens;

public class ModeScreen
{

}
