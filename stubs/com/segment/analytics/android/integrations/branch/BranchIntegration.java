// Stand-in for Segment's Branch integration (com.segment.analytics.android.integrations.branch,
// served by no Maven registry): a factory Analytics.Builder.use(...) accepts, whose integration
// forwards nothing (the Integration base class ignores every event).
package com.segment.analytics.android.integrations.branch;

import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public class BranchIntegration extends Integration<Void> {

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new BranchIntegration();
        }

        @Override
        public String key() {
            return "Branch Metrics";
        }
    };
}
