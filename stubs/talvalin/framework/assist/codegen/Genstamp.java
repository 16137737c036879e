// Stand-in for the IoC framework.
package talvalin.framework.assist.codegen;

public @interface Genstamp {
    String generator();

    String hashId();

    String timestamp();

    String comments();
}
