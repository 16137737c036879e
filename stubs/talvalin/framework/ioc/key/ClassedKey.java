// Stand-in for the IoC framework.
package talvalin.framework.ioc.key;

public record ClassedKey(String type, String classifier) {
}
