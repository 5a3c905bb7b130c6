/*
 * Starts LessonPhoneticDetailActivity from the given context, passing the id, dtype and grant
 * strings and the chapter base info as intent extras under fixed keys. context and info are
 * checked for null first, while the three strings may be null.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;

import com.welderex.lib.lesson.pojo.LessonChapterInfo;
import com.welderex.lib.lesson.repo.media.LessonPhoneticDetailActivity;

public abstract class LessonVoiceLauncher {
    public static void launchFollowReading(Context context, String id, String dtype, String grant, LessonChapterInfo.BaseInfo info) {
        NullChecks.checkNotNull(context, "context");
        NullChecks.checkNotNull(info, "info");
        Intent intent = new Intent(context, LessonPhoneticDetailActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_dtype", dtype);
        intent.putExtra("extra_grant", grant);
        intent.putExtra("key_lesson_info", info);

        context.startActivity(intent);
    }
}
