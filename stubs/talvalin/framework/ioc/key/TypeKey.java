// Stand-in for the IoC framework.
package talvalin.framework.ioc.key;

public record TypeKey(String type) {
}
