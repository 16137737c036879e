// Stand-in for the IoC framework.
package talvalin.framework.ioc.ioclet;

public abstract class SingletonFactory<T> implements Factory<T> {
    private T instance;

    protected abstract T create(Object message);

    @Override
    public synchronized T get(Object message) {
        if (instance == null) {
            instance = create(message);
        }
        return instance;
    }
}
