// Stand-in for the IoC framework.
package talvalin.framework.ioc.ioclet;

public interface Factory<T> {
    void setup(AdvancedIoc ioc);

    T get(Object message);
}
