package mkm.soft.rollingball;

/**
 * The reminder module: the other modules name only its type.
 */
public class reminder {
}
