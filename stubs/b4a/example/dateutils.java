// Stand-in for the DateUtils library module: the project names only its type.
package b4a.example;

public class dateutils {
}
