/*
 * Holds the label-picker data as a view model: fixed label text lists, a subject map keyed by
 * school stage, LiveData for the current choices, and a per-gtypeId book setting stored as a
 * preference. Observers read the LiveData fields. The plain flags and labelInfo are shared,
 * mutable state for whoever holds this model.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import androidx.lifecycle.MutableLiveData

class LabelViewModel : BaseViewModel() {
    // 课本设置 JSON
    private val bookSettingPrefs = PreferenceProperty("052_" + WelderexAppEnvApi.gtypeId, "")
    /**
     * Reads and writes are routed through the delegate's getValue and setValue rather than a
     * backing field.
     */
    var bookSettingJson by bookSettingPrefs

    // region --- 所有标签文字 ---
    val teacherRoles = arrayListOf("教师", "学生家长", "小学生", "初中生", "高中生", "大学生", "研究生", "上班族", "退休人员", "其他")
    val primaryGradeLevels = arrayListOf("学龄前", "小学", "初中", "高中", "大学", "研究生")
    /**
     * The first four entries of primaryGradeLevels, without the university and graduate levels.
     */
    val primaryGradeLevelsShort = arrayListOf("学龄前", "小学", "初中", "高中")
    /**
     * Six grade labels, from the first grade to the sixth.
     */
    val gradeLevels = arrayListOf("一年级", "二年级", "三年级", "四年级", "五年级", "六年级")
    val examCategories = arrayListOf("四级", "六级", "考研", "托福", "雅思", "GRE", "专四", "专八", "日常英语", "留学", "其他")
    /**
     * The same as examCategories, minus "考研", "专四" and "专八", so eight entries remain.
     */
    val foreignExamCategories = arrayListOf("四级", "六级", "托福", "雅思", "GRE", "日常英语", "留学", "其他")
    /**
     * Nine work-oriented categories; "日常英语", "考研", "托福", "雅思", "GRE", "留学" and "其他" also appear in
     * examCategories.
     */
    val professionalCategories = arrayListOf("职场英语", "日常英语", "考研", "托福", "雅思", "GRE", "出国旅游", "留学", "其他")
    /**
     * A private flat list of topic labels, separate from the per-stage lists in subjectsByStage.
     */
    private val allTopics = arrayListOf(
        "行政",
        "航天",
        "农业",
        "解剖",
        "人类学",
        "考古",
        "建筑学",
        "美术",
        "占星",
        "天文",
        "音响设备",
        "汽车",
        "航空",
        "圣经",
        "生物",
        "植物",
        "商业",
        "化学",
        "电影",
        "服饰",
        "计算机",
        "建筑",
        "烹饪",
        "牙科",
        "生态",
        "经济",
        "电气",
        "电子",
        "工程",
        "金融",
        "渔业",
        "游戏",
        "地理",
        "地址",
        "纹章",
        "历史",
        "赛马",
        "园艺",
        "狩猎",
        "新闻",
        "法律",
        "语言学",
        "文学",
        "数学",
        "机械",
        "医学",
        "气象",
        "军事",
        "矿业",
        "音乐",
        "神话",
        "航海",
        "核物理",
        "光学",
        "药理学",
        "语音",
        "摄影",
        "物理",
        "生理",
        "政治",
        "印刷",
        "心理学",
        "无线电",
        "铁路",
        "宗教",
        "马术",
        "学校",
        "社会学",
        "体育",
        "统计",
        "科技",
        "电信",
        "戏剧",
        "交通",
        "电视",
        "大学",
        "兽医",
        "动物学",
    )
    /**
     * The key "学前" maps to an empty list. The other five keys match level names in
     * primaryGradeLevels, so looking up "学龄前" returns null. The three school stages share the same
     * 13 subjects. The university and graduate lists are identical: they begin with those 13 and
     * add many further topics.
     */
    val subjectsByStage = mapOf(
        "学前" to emptyList<String>(),
        "小学" to listOf("英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐"),
        "初中" to listOf("英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐"),
        "高中" to listOf("英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐"),
        "大学" to listOf(
            "英语",
            "语文",
            "数学",
            "计算机",
            "政治",
            "历史",
            "地理",
            "物理",
            "化学",
            "生物",
            "体育",
            "道法",
            "音乐",
            "经济",
            "金融",
            "商业",
            "医学",
            "科技",
            "新闻",
            "电影",
            "电视",
            "游戏",
            "汽车",
            "交通",
            "烹饪",
            "服饰",
            "学校",
            "大学",
            "法律",
            "建筑",
            "建筑学",
            "工程",
            "电子",
            "电气",
            "电信",
            "军事",
            "农业",
            "摄影",
            "心理学",
            "统计",
            "行政",
            "航空",
            "航天",
            "机械",
            "铁路",
            "气象",
            "美术",
            "文学",
            "语言学",
            "戏剧",
            "牙科",
            "兽医",
            "植物",
            "动物学",
            "天文",
            "考古",
            "宗教",
            "圣经",
            "神话",
            "印刷",
            "矿业",
            "渔业",
            "园艺",
            "社会学",
            "人类学",
            "占星",
            "赛马",
            "马术",
            "狩猎",
            "航海",
            "解剖",
            "生理",
            "药理学",
            "生态",
            "核物理",
            "光学",
            "音响设备",
            "无线电",
            "语音",
            "地质",
            "纹章",
        ),
        "研究生" to listOf(
            "英语",
            "语文",
            "数学",
            "计算机",
            "政治",
            "历史",
            "地理",
            "物理",
            "化学",
            "生物",
            "体育",
            "道法",
            "音乐",
            "经济",
            "金融",
            "商业",
            "医学",
            "科技",
            "新闻",
            "电影",
            "电视",
            "游戏",
            "汽车",
            "交通",
            "烹饪",
            "服饰",
            "学校",
            "大学",
            "法律",
            "建筑",
            "建筑学",
            "工程",
            "电子",
            "电气",
            "电信",
            "军事",
            "农业",
            "摄影",
            "心理学",
            "统计",
            "行政",
            "航空",
            "航天",
            "机械",
            "铁路",
            "气象",
            "美术",
            "文学",
            "语言学",
            "戏剧",
            "牙科",
            "兽医",
            "植物",
            "动物学",
            "天文",
            "考古",
            "宗教",
            "圣经",
            "神话",
            "印刷",
            "矿业",
            "渔业",
            "园艺",
            "社会学",
            "人类学",
            "占星",
            "赛马",
            "马术",
            "狩猎",
            "航海",
            "解剖",
            "生理",
            "药理学",
            "生态",
            "核物理",
            "光学",
            "音响设备",
            "无线电",
            "语音",
            "地质",
            "纹章",
        ),
    )

    // endregion

    val subjectsLiveData = MutableLiveData<List<String>>()

    /**
     * Like subjectsLiveData, this holds no value until one is set, so observers receive nothing
     * before then.
     */
    val stageSubjectsLiveData = MutableLiveData<List<String>>()

    val gradeLiveData = MutableLiveData<List<String>>()

    /**
     * Starts at index 0, so observers see the first item as selected before any user choice.
     */
    val selectedIndexLiveData = MutableLiveData(0)

    /**
     * Private and never exposed, so only code inside this class can set or observe it.
     */
    private val reservedLiveData = MutableLiveData<Any>()

    /**
     * A plain flag rather than LiveData, so changing it notifies no one; readers must check it
     * themselves.
     */
    var isLoaded = false

    var isSaving = false

    // 用户标签信息
    val labelInfo: AppUserLabelInfo by lazy { AppUserLabelInfo() }

    /**
     * Starts as false, so observers see the non-VIP state until a value is posted.
     */
    val isVipLiveData = MutableLiveData(false)
}
