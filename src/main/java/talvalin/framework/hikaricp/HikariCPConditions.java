/*
 * Holds a static switch that the DefaultDataSource condition returns from isMet.
 */
package talvalin.framework.hikaricp;

import talvalin.framework.ioc.conditional.Condition;
import talvalin.framework.ioc.conditional.ConditionContext;

public final class HikariCPConditions {

    public static final class DefaultDataSource implements Condition {

        /**
         * Starts true and is only ever set to false, so once disabled it stays disabled for every
         * later check.
         */
        private static boolean enabled = true;

        @Override
        public boolean isMet(ConditionContext context) {
            return enabled;
        }

    }

    /**
     * Means than DataSource will not be registered in application context
     */
    public static void disableDefaultDataSource() {
        DefaultDataSource.enabled = false;
    }


}
