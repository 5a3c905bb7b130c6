/*
 * Immutable result of a grading check: whether an assessment may be taken, the latest record
 * (which may be null), and the days passed and the days remaining. equals and hashCode both use
 * all four fields.
 */
package welderex.hub;

public final class GradingLatestResult {
    public final boolean canAssess;
    public final int daysPassed;
    public final GradingAssessmentRecord record;
    public final int remainingDays;

    public GradingLatestResult(boolean canAssess, GradingAssessmentRecord record, int daysPassed, int remainingDays) {
        this.canAssess = canAssess;
        this.record = record;
        this.daysPassed = daysPassed;
        this.remainingDays = remainingDays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GradingLatestResult) {
            GradingLatestResult gradingLatestResult = (GradingLatestResult) obj;
            return this.canAssess == gradingLatestResult.canAssess && NullChecks.areEqual(this.record, gradingLatestResult.record) && this.daysPassed == gradingLatestResult.daysPassed && this.remainingDays == gradingLatestResult.remainingDays;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int recordHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int flagHash = this.canAssess ? 1231 : 1237;
        GradingAssessmentRecord gradingAssessmentRecord = this.record;
        if (gradingAssessmentRecord == null) {
            recordHash = 0;
        } else {
            recordHash = gradingAssessmentRecord.hashCode();
        }
        // Example: canAssess true, a null record, daysPassed 2 and remainingDays 5 give ((1231*31
        // + 0)*31 + 2)*31 + 5 = 36672788.
        return ((((flagHash * 31) + recordHash) * 31) + this.daysPassed) * 31 + this.remainingDays;
    }

    @Override
    public final String toString() {
        return "LwGradingLatestResult(canAssess=" + this.canAssess + ", record=" + this.record + ", daysPassed=" + this.daysPassed + ", remainingDays=" + this.remainingDays + ")";
    }
}
