/*
 * Builds HikariCP pools either from a handed config or by giving a DataSource factory a fresh
 * config, which HikariConfig fills from the file that hikaricp.configurationFile names.
 */
package talvalin.framework.hikaricp.internal;

import com.zaxxer.hikari.HikariDataSource;
import talvalin.framework.hikaricp.HikariConfigPrototype;
import talvalin.framework.ioc.ioclet.Factory;

import javax.sql.DataSource;

public class HikariProducer {

    public DataSource hikariDataSourceFactory(HikariConfigPrototype config) {
        return new HikariDataSource(config);
    }

    public DataSource getDefaultDataSource(Factory<DataSource> dataSourceFactory) {
        return dataSourceFactory.get(new HikariConfigPrototype());
    }

}
