/*
 * Field names for a push rule model. CONDITIONS gives dotted paths into the linked conditions that
 * match PushConditionEntityFields. The rule's own names reappear in
 * PushRulesEntityFields.PUSH_RULES behind a pushRules prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class PushRuleEntityFields {
    public final static class CONDITIONS {
        public final static String $ = "conditions";
        public final static String IZ = "conditions.iz";
        public final static String KEY = "conditions.key";
        public final static String KIND = "conditions.kind";
        public final static String PATTERN = "conditions.pattern";
    }

    public final static String ACTIONS_STR = "actionsStr";
    public final static String ENABLED = "enabled";
    public final static String PARENT = "parent";
    public final static String PATTERN = "pattern";
    public final static String RULE_ID = "ruleId";
}
