/*
 * Checks the two DataSource factories that AdvancedIoc gathers. The config-classed key builds a
 * pool from the config it is handed, and the plain type key gives one shared pool read from the
 * configuration file. The second test sets a system property that is never cleared, and its
 * disabling also holds for containers built afterwards.
 */
package talvalin.framework.hikaricp.internal;

import org.junit.Test;
import talvalin.framework.hikaricp.HikariCPConditions;
import talvalin.framework.hikaricp.HikariConfigPrototype;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.key.ClassedKey;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.ioc.production.InstanceProducingException;

import javax.sql.DataSource;
import java.sql.Connection;

import static org.junit.Assert.*;

public class HikariIocletTest {

    /**
     * The classifier is the config class's name, so this key reaches the factory that takes a
     * handed config, not the default one.
     */
    private static final ClassedKey CONFIG_KEY = new ClassedKey("javax.sql.DataSource", HikariConfigPrototype.class.getName());
    private static final TypeKey DEFAULT_KEY = new TypeKey("javax.sql.DataSource");

    /**
     * Opens and closes one real connection, so a pool that cannot connect fails here.
     */
    private static String url(DataSource dataSource) throws Exception {
        try (Connection connection = dataSource.getConnection()) {
            return connection.getMetaData().getURL();
        }
    }

    @Test
    public void configKeyedFactoryBuildsPoolFromHandedConfig() throws Exception {
        Factory<DataSource> factory = new AdvancedIoc().factory(CONFIG_KEY);
        HikariConfigPrototype config = new HikariConfigPrototype();
        config.setJdbcUrl("jdbc:h2:mem:handed");
        assertEquals("jdbc:h2:mem:handed", url(factory.get(config)));
        // A message that is not a HikariConfigPrototype fails the cast, and the ClassCastException
        // comes back wrapped.
        InstanceProducingException e = assertThrows(InstanceProducingException.class, () -> factory.get("not a config"));
        assertEquals(ClassCastException.class, e.getCause().getClass());
    }

    @Test
    public void defaultDataSourceIsOneSharedPoolUntilDisabled() throws Exception {
        Factory<DataSource> factory = new AdvancedIoc().factory(DEFAULT_KEY);
        // With no property set, the fresh config has no JDBC URL, so pool building fails. The next
        // call still succeeds, so the failure is not cached.
        InstanceProducingException e = assertThrows(InstanceProducingException.class, () -> factory.get(null));
        assertEquals(IllegalArgumentException.class, e.getCause().getClass());
        System.setProperty("hikaricp.configurationFile", "/hikari.properties");
        DataSource dataSource = factory.get(null);
        assertEquals("jdbc:h2:mem:default", url(dataSource));
        // The same instance comes back: the first pool is kept.
        assertSame(dataSource, factory.get(null));
        // Only the default factory disappears; the config-keyed one stays.
        HikariCPConditions.disableDefaultDataSource();
        AdvancedIoc ioc = new AdvancedIoc();
        assertNull(ioc.factory(DEFAULT_KEY));
        assertNotNull(ioc.factory(CONFIG_KEY));
    }

}
