// Stand-in for the B4A runtime: the base of class modules, written from the project's callers.
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass {
		protected BA ba;
	}
}
