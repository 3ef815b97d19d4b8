// Stand-in for the B4A runtime: the type of an uncaught error, as the project names it.
package anywheresoftware.b4a.objects;

public class B4AException {
}
