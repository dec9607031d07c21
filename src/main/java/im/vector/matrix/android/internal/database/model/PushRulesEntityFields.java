/*
 * Field names for a push rules set: kindStr, scope and the pushRules list. The list's nested class
 * offers dotted paths into each rule's fields. PUSH_RULES.CONDITIONS names the conditions link
 * itself, not a field of a condition.
 */
package im.vector.matrix.android.internal.database.model;

public final class PushRulesEntityFields {
    public final static class PUSH_RULES {
        public final static String $ = "pushRules";
        public final static String ACTIONS_STR = "pushRules.actionsStr";
        public final static String CONDITIONS = "pushRules.conditions";
        public final static String ENABLED = "pushRules.enabled";
        public final static String PARENT = "pushRules.parent";
        public final static String PATTERN = "pushRules.pattern";
        public final static String RULE_ID = "pushRules.ruleId";
    }

    public final static String KIND_STR = "kindStr";
    public final static String SCOPE = "scope";
}
