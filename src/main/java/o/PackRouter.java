package o;

/** The pack screens' router the boosts tab is given (it opens them itself). */
public final class PackRouter {
}
