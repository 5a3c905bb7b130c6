/*
 * Immutable record of a grade recommendation entry, with twelve fields set once in the
 * constructor, plus value equality, a matching hash and a labelled toString. The constructor's
 * defaultsMask can force six optional strings to null, whatever was passed for them: bit 32 clears
 * description, 64 improve, 256 category, 512 lastChapterId, 1024 grant and 2048 dtype.
 */
package welderex.hub;

import unnamed.ComposeLayoutHelpers;

public final class GradeRecommendItem {
    public final String actionLabel;
    public final String category;
    /**
     * coverRes is a plain int, so it cannot be null and is compared and hashed by value.
     */
    public final int coverRes;
    public final String description;
    public final String dtype;
    public final String grant;
    public final String id;
    public final String improve;
    public final String lastChapterId;
    public final String levelTag;
    public final String subtitle;
    public final String title;

    public GradeRecommendItem(String id, String title, String subtitle, int coverRes, String levelTag, String description, String improve, String actionLabel, String category, String lastChapterId, String grant, String dtype, int defaultsMask) {
        String descriptionValue;
        String improveValue;
        String categoryValue;
        String lastChapterIdValue;
        String grantValue;
        String dtypeValue;
        // Only id and title go through the null checks; every other string may be null.
        NullChecks.checkNotNullParameter(id, "id");
        NullChecks.checkNotNullParameter(title, "title");
        // Example: defaultsMask 96 (32 + 64) nulls description and improve and keeps the rest;
        // bits 1, 2, 4, 8, 16 and 128 have no effect here.
        if ((defaultsMask & 32) == 0) {
            descriptionValue = description;
        } else {
            descriptionValue = null;
        }
        if ((defaultsMask & 64) == 0) {
            improveValue = improve;
        } else {
            improveValue = null;
        }
        if ((defaultsMask & 256) == 0) {
            categoryValue = category;
        } else {
            categoryValue = null;
        }
        if ((defaultsMask & 512) == 0) {
            lastChapterIdValue = lastChapterId;
        } else {
            lastChapterIdValue = null;
        }
        if ((defaultsMask & 1024) == 0) {
            grantValue = grant;
        } else {
            grantValue = null;
        }
        if ((defaultsMask & 2048) == 0) {
            dtypeValue = dtype;
        } else {
            dtypeValue = null;
        }
        // Fields are assigned only after every mask check, so each is written once.
        this.id = id;
        this.title = title;
        // subtitle, levelTag and actionLabel have no mask bit and are stored exactly as passed.
        this.subtitle = subtitle;
        this.coverRes = coverRes;
        this.levelTag = levelTag;
        this.description = descriptionValue;
        this.improve = improveValue;
        this.actionLabel = actionLabel;
        this.category = categoryValue;
        this.lastChapterId = lastChapterIdValue;
        this.grant = grantValue;
        this.dtype = dtypeValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof GradeRecommendItem)) {
            return false;
        }
        GradeRecommendItem other = (GradeRecommendItem) obj;
        // Covers every field that hashCode uses, so equal objects get equal hashes.
        if (!NullChecks.areEqual(this.id, other.id) || !NullChecks.areEqual(this.title, other.title) || !NullChecks.areEqual(this.subtitle, other.subtitle) || this.coverRes != other.coverRes || !NullChecks.areEqual(this.levelTag, other.levelTag) || !NullChecks.areEqual(this.description, other.description) || !NullChecks.areEqual(this.improve, other.improve) || !NullChecks.areEqual(this.actionLabel, other.actionLabel) || !NullChecks.areEqual(this.category, other.category) || !NullChecks.areEqual(this.lastChapterId, other.lastChapterId) || !NullChecks.areEqual(this.grant, other.grant) || !NullChecks.areEqual(this.dtype, other.dtype)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field, with a null string
        // counting as 0; mixHash handles the title and actionLabel steps.
        int result = HubUtils.mixHash(this.id.hashCode() * 31, 31, this.title);
        int i = 0;
        String str = this.subtitle;
        // coverRes is added as its raw int value between subtitle and levelTag.
        int hashCode = ((result + (str == null ? 0 : str.hashCode())) * 31 + this.coverRes) * 31;
        String str2 = this.levelTag;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.improve;
        int hashCode4 = HubUtils.mixHash((hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31, 31, this.actionLabel);
        String str5 = this.category;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.lastChapterId;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.grant;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.dtype;
        // dtype is the last field, so it is added without a trailing * 31.
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        String str = this.id;
        String str2 = this.title;
        String str3 = this.subtitle;
        int i = this.coverRes;
        String str4 = this.levelTag;
        String str5 = this.description;
        String str6 = this.improve;
        String str7 = this.actionLabel;
        String str8 = this.category;
        String str9 = this.lastChapterId;
        String str10 = this.grant;
        String str11 = this.dtype;
        // Labels are passed to the helpers in constructor field order, ending after dtype with a
        // closing parenthesis.
        StringBuilder b = ComposeLayoutHelpers.startBuilder("GradeRecommendItem(id=", str, ", title=", str2, ", subtitle=");
        HubUtils.appendFour(i, str3, ", coverRes=", ", levelTag=", b);
        CalendarUtils.appendPair(b, str4, ", description=", str5, ", improve=");
        CalendarUtils.appendPair(b, str6, ", actionLabel=", str7, ", category=");
        CalendarUtils.appendPair(b, str8, ", lastChapterId=", str9, ", grant=");
        return ComposeLayoutHelpers.finishBuilder(b, str10, ", dtype=", str11, ")");
    }
}
