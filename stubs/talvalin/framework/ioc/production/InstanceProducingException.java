// Stand-in for the IoC framework.
package talvalin.framework.ioc.production;

public class InstanceProducingException extends RuntimeException {
    public InstanceProducingException(Throwable cause, Class<?> type) {
        super("Cannot produce " + type.getName(), cause);
    }
}
