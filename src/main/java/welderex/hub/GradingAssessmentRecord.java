/*
 * Immutable value holding one grading assessment: exam and user ids, assessment type, level,
 * creation text, raw JSON and a day count. equals and hashCode cover all seven fields, so records
 * built from equal values behave alike in sets and as map keys. toString lists the fields under
 * the label LwGradingAssessmentRecord.
 */
package welderex.hub;

public final class GradingAssessmentRecord {
    public final Integer assessmentType;
    public final String createdAt;
    public final String examId;
    public final String json;
    public final String level;
    /**
     * The only primitive field: it can never be null and is compared with != in equals.
     */
    public final int remainingDays;
    public final Long userId;

    public GradingAssessmentRecord(String examId, Integer assessmentType, Long userId, String level, String createdAt, String json, int remainingDays) {
        this.examId = examId;
        this.assessmentType = assessmentType;
        this.userId = userId;
        this.level = level;
        this.createdAt = createdAt;
        this.json = json;
        this.remainingDays = remainingDays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradingAssessmentRecord)) {
            return false;
        }
        GradingAssessmentRecord gradingAssessmentRecord = (GradingAssessmentRecord) obj;
        if (!NullChecks.areEqual(this.examId, gradingAssessmentRecord.examId) || !NullChecks.areEqual(this.assessmentType, gradingAssessmentRecord.assessmentType) || !NullChecks.areEqual(this.userId, gradingAssessmentRecord.userId) || !NullChecks.areEqual(this.level, gradingAssessmentRecord.level) || !NullChecks.areEqual(this.createdAt, gradingAssessmentRecord.createdAt) || !NullChecks.areEqual(this.json, gradingAssessmentRecord.json) || this.remainingDays != gradingAssessmentRecord.remainingDays) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.examId;
        int i = 0;
        // Each step computes h = 31 * h + field in declaration order, with null fields counting as
        // 0. A record with every nullable field null and remainingDays 5 hashes to 5.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.assessmentType;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.userId;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.level;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.createdAt;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.json;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return ((hashCode5 + i) * 31) + this.remainingDays;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LwGradingAssessmentRecord(examId=");
        sb.append(this.examId);
        sb.append(", atype=");
        sb.append(this.assessmentType);
        sb.append(", uid=");
        sb.append(this.userId);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", created=");
        ActivityViewModelsHelper.appendFields(sb, this.createdAt, ", json=", this.json, ", remainingDays=");
        return ActivityViewModelsHelper.finishWithInt(sb, this.remainingDays, ")");
    }
}
