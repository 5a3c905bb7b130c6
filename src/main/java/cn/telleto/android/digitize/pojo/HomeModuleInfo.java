// The app's module description (class missing from the tree): the fields its callers and JSON readers use.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** A home-page module: its introduction, its prices and its lesson index, as read from the module's JSON. */
public class HomeModuleInfo implements Serializable {
    /**
     * The intro, price and lesson-index objects each carry their own dtype and grant too, and
     * nothing in this class keeps those copies equal to these two.
     */
    private String dtype;
    /**
     * The three parsed parts are independent references that start null; a module built by
     * HomeModuleIntroInfo.getModuleInfo has only introInfo set among them, so priceInfo and
     * lessonIndexInfo need null checks.
     */
    private HomeModuleIntroInfo introInfo;
    private HomeModulePriceInfo priceInfo;
    /**
     * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
     * class's shape; adding or removing a field changes it, and copies serialized before the
     * change then fail to read with InvalidClassException.
     */
    private HomeModuleLessonIndexInfo lessonIndexInfo;
    /** Columns of the stored module row (table_app_module_info): its grant and the raw intro/price JSON. */
    public String grant;
    /**
     * Set apart from introInfo and priceInfo: nothing here parses this text into those objects or
     * rewrites it when they change, so the text and the objects can disagree.
     */
    public String intro_data;
    public String price_data;

    /**
     * Plain accessors with no checks; the setters store the given reference as it is, so a caller
     * that keeps the object and edits it later also changes this module.
     */
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public HomeModuleIntroInfo getIntroInfo() { return introInfo; }
    public void setIntroInfo(HomeModuleIntroInfo introInfo) { this.introInfo = introInfo; }
    public HomeModulePriceInfo getPriceInfo() { return priceInfo; }
    public void setPriceInfo(HomeModulePriceInfo priceInfo) { this.priceInfo = priceInfo; }
    public HomeModuleLessonIndexInfo getLessonIndexInfo() { return lessonIndexInfo; }
    public void setLessonIndexInfo(HomeModuleLessonIndexInfo lessonIndexInfo) { this.lessonIndexInfo = lessonIndexInfo; }

    /** The introduction of a module (book, course or column) as its JSON gives it. */
    public static class HomeModuleIntroInfo implements Serializable {
        /**
         * id, key, parent and bookId are separate strings with no checks between them; parent is
         * text, not a reference, so finding the parent module is left to callers.
         */
        private String id;
        private String dtype;
        private String grant;
        private String key;
        private String parent;
        private String bookId;
        private String title;
        private String subtitle;
        private String cover;
        /**
         * A resource id held as an int: it reads 0 when unset, and 0 is never a valid Android
         * resource id, so a caller choosing between cover and coverRes must treat 0 as absent.
         */
        private int coverRes;
        /** The drawable of the corner badge drawn over the cover (set by the course lists), or null. */
        private Integer marker;
        private String category;
        /** The column title shown for the category. */
        private String categoryname;
        private String introduction;
        private String broadcastText;
        /** How the broadcast line is drawn: text size (sp, as a number in a string), colour ("#RRGGBB") and style ("bold", "italic"). */
        private String broadcastFontSize;
        private String broadcastColor;
        private String broadcastFontStyle;
        /** The module page's banner image (URL). */
        private String banner;
        private String buyConfirmText;
        private String dlurl;
        private String video;
        /**
         * A float that starts at 0 and is stored as given; nothing here clamps it to any range.
         */
        private float progress;
        private String level;
        private String levelTag;
        private String press;
        /**
         * These lists start null and are stored by reference; an absent JSON array leaves null
         * rather than an empty list, so loops over author, free, directory or column must check
         * first.
         */
        private List<String> author;
        /**
         * free is a list of strings, while the purchase block below holds isFree as a boxed
         * Integer flag; the two are separate fields and nothing here links them.
         */
        private List<String> free;
        private List<AppModuleIntroDirectoryInfo> directory;
        private List<StudyColumnChild> column;
        /**
         * Another type kept by reference; Java serialization of the whole intro succeeds only if
         * this value is serializable or null.
         */
        private RecommendTodayInfo recommendTodayInfo;
        /** Pages of the module's web content: the recommended-item page and the list page. */
        private String recommend_path;
        private String list_path;
        /** How many items the module holds, as its JSON gives it (a number in a string). */
        private String total;
        /** How many lessons (gates) the module holds, as its JSON gives it. */
        private String gate;
        /** Keys of the module's trial lessons, which the study count leaves out. */
        private List<String> trialcourse;
        /** The progress text a lesson list shows under the title (set by the list, not read from JSON). */
        private transient String customer;

        /**
         * Returns the raw text; turning "16" into 16f, or a colour string into a colour int, fails
         * on null or malformed values, so each caller needs a default.
         */
        public String getBroadcastFontSize() { return broadcastFontSize; }
        public void setBroadcastFontSize(String broadcastFontSize) { this.broadcastFontSize = broadcastFontSize; }
        public String getBroadcastColor() { return broadcastColor; }
        public void setBroadcastColor(String broadcastColor) { this.broadcastColor = broadcastColor; }
        public String getBroadcastFontStyle() { return broadcastFontStyle; }
        public void setBroadcastFontStyle(String broadcastFontStyle) { this.broadcastFontStyle = broadcastFontStyle; }
        public String getBanner() { return banner; }
        public void setBanner(String banner) { this.banner = banner; }

        /**
         * Both counts stay strings: Integer.parseInt("12") gives 12, while null, "" or "12.5"
         * throw NumberFormatException, so callers converting total or gate must handle that.
         */
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        public String getGate() { return gate; }
        public void setGate(String gate) { this.gate = gate; }
        public List<String> getTrialcourse() { return trialcourse; }
        public void setTrialcourse(List<String> trialcourse) { this.trialcourse = trialcourse; }
        /**
         * Because customer and checked are transient, Java serialization and Gson both skip them,
         * so an intro that is serialized and read back, or reparsed, has them as null and false.
         */
        public String getCustomer() { return customer; }
        public void setCustomer(String customer) { this.customer = customer; }

        public String getRecommend_path() { return recommend_path; }
        public void setRecommend_path(String recommend_path) { this.recommend_path = recommend_path; }
        public String getList_path() { return list_path; }
        public void setList_path(String list_path) { this.list_path = list_path; }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getDtype() { return dtype; }
        public void setDtype(String dtype) { this.dtype = dtype; }
        public String getGrant() { return grant; }
        public void setGrant(String grant) { this.grant = grant; }
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getParent() { return parent; }
        public void setParent(String parent) { this.parent = parent; }
        public String getBookId() { return bookId; }
        public void setBookId(String bookId) { this.bookId = bookId; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
        public int getCoverRes() { return coverRes; }
        public void setCoverRes(int coverRes) { this.coverRes = coverRes; }
        /**
         * Returns the boxed value: assigning it to an int without a null check throws
         * NullPointerException when no badge was set.
         */
        public Integer getMarker() { return marker; }
        public void setMarker(Integer marker) { this.marker = marker; }
        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
        public String getIntroduction() { return introduction; }
        public void setIntroduction(String introduction) { this.introduction = introduction; }
        public String getBroadcastText() { return broadcastText; }
        public void setBroadcastText(String broadcastText) { this.broadcastText = broadcastText; }
        public String getBuyConfirmText() { return buyConfirmText; }
        public void setBuyConfirmText(String buyConfirmText) { this.buyConfirmText = buyConfirmText; }
        public String getDlurl() { return dlurl; }
        public void setDlurl(String dlurl) { this.dlurl = dlurl; }
        public String getVideo() { return video; }
        public void setVideo(String video) { this.video = video; }
        public float getProgress() { return progress; }
        public void setProgress(float progress) { this.progress = progress; }
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public String getLevelTag() { return levelTag; }
        public void setLevelTag(String levelTag) { this.levelTag = levelTag; }
        public String getPress() { return press; }
        public void setPress(String press) { this.press = press; }
        public List<String> getAuthor() { return author; }
        public void setAuthor(List<String> author) { this.author = author; }
        public List<String> getFree() { return free; }
        public void setFree(List<String> free) { this.free = free; }
        public List<AppModuleIntroDirectoryInfo> getDirectory() { return directory; }
        public void setDirectory(List<AppModuleIntroDirectoryInfo> directory) { this.directory = directory; }
        /**
         * getColumn and getList return the same list object, so edits through either one show in
         * both; there is no setList, so setColumn is the only way to replace it.
         */
        public List<StudyColumnChild> getColumn() { return column; }
        public void setColumn(List<StudyColumnChild> column) { this.column = column; }
        public String getCategoryname() { return categoryname; }
        public void setCategoryname(String categoryname) { this.categoryname = categoryname; }
        /** The column entries under the name the study-setting dialog reads. */
        public List<StudyColumnChild> getList() { return column; }
        public RecommendTodayInfo getRecommendTodayInfo() { return recommendTodayInfo; }
        public void setRecommendTodayInfo(RecommendTodayInfo recommendTodayInfo) { this.recommendTodayInfo = recommendTodayInfo; }

        /** The module's purchase data as its JSON gives it: 0/1 flags, the goods id, the cdb key, the display name. */
        private Integer isActivate;
        private String goodsid;
        private String cdb;
        private Integer isFree;
        private Integer isVipGrant;
        private String dtypeName;
        /**
         * The three flags are boxed and null when absent:
         * Integer.valueOf(1).equals(getIsActivate()) reads null as false, whereas a test such as
         * getIsFree() == 1 unboxes null and throws NullPointerException.
         */
        public Integer getIsActivate() { return isActivate; }
        public void setIsActivate(Integer isActivate) { this.isActivate = isActivate; }
        public String getGoodsid() { return goodsid; }
        public void setGoodsid(String goodsid) { this.goodsid = goodsid; }
        public String getCdb() { return cdb; }
        public void setCdb(String cdb) { this.cdb = cdb; }
        public Integer getIsFree() { return isFree; }
        public void setIsFree(Integer isFree) { this.isFree = isFree; }
        public Integer getIsVipGrant() { return isVipGrant; }
        public void setIsVipGrant(Integer isVipGrant) { this.isVipGrant = isVipGrant; }
        public String getDtypeName() { return dtypeName; }
        public void setDtypeName(String dtypeName) { this.dtypeName = dtypeName; }

        /** Whether the course list's edit mode has this module ticked for deletion (screen state only). */
        private transient boolean checked;
        public boolean getChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }

        /** The book's form (genre) line, as the book detail page shows it. */
        private String form;
        public String getForm() { return form; }
        public void setForm(String form) { this.form = form; }

        /** This introduction wrapped as a module (its dtype and grant alongside), as the module openers take it. */
        public HomeModuleInfo getModuleInfo() {
            // Builds a new HomeModuleInfo on each call, so two calls give two distinct modules
            // that share this same intro.
            HomeModuleInfo info = new HomeModuleInfo();
            info.setDtype(dtype);
            // Stores this very object, not a copy: a change made later through the module's
            // getIntroInfo shows up here too.
            info.setIntroInfo(this);
            // Only dtype and grant are copied across; intro_data, price_data, priceInfo and
            // lessonIndexInfo stay null, so code given this module cannot read prices or lesson
            // files from it.
            info.grant = grant;
            return info;
        }

        /** One entry of the module's table of contents. */
        public static class AppModuleIntroDirectoryInfo implements Serializable {
            private String title;
            private String subtitle;
            private String author;
            private String id;
            /**
             * length, start, chapter and type are boxed Integers, null when missing; arithmetic
             * such as start + length unboxes both and throws NullPointerException if either one is
             * absent.
             */
            private Integer length;
            private Integer start;
            private Integer chapter;
            private Integer type;
            private String audio;
            private String cfi;
            private String href;
            private List<AppModuleIntroDirectoryInfo> subid;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getSubtitle() { return subtitle; }
            public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
            public String getAuthor() { return author; }
            public void setAuthor(String author) { this.author = author; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public Integer getLength() { return length; }
            public void setLength(Integer length) { this.length = length; }
            public Integer getStart() { return start; }
            public void setStart(Integer start) { this.start = start; }
            public Integer getChapter() { return chapter; }
            public void setChapter(Integer chapter) { this.chapter = chapter; }
            public Integer getType() { return type; }
            public void setType(Integer type) { this.type = type; }
            public String getAudio() { return audio; }
            public void setAudio(String audio) { this.audio = audio; }
            public String getCfi() { return cfi; }
            public void setCfi(String cfi) { this.cfi = cfi; }
            public String getHref() { return href; }
            public void setHref(String href) { this.href = href; }
            public List<AppModuleIntroDirectoryInfo> getSubid() { return subid; }
            public void setSubid(List<AppModuleIntroDirectoryInfo> subid) { this.subid = subid; }
        }

        /** One key/value entry of a study column. */
        public static class StudyColumnChild implements Serializable {
            /**
             * Key and value are independent strings with no checks; a column with two entries
             * under the same key keeps both, because they sit in a List rather than a Map.
             */
            private String key;
            private String value;

            public String getKey() { return key; }
            public void setKey(String key) { this.key = key; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }

    /** Where a module's lesson files are and which of them it has. */
    public static class HomeModuleLessonIndexInfo implements Serializable {
        /**
         * A static nested class, so an instance holds no hidden reference to an outer
         * HomeModuleInfo and can be serialized or passed on alone.
         */
        private String dtype;
        private String grant;
        private String ver;
        /**
         * host and each file_list entry are separate strings; this class does not join them into a
         * full location or check the list against pathMap.
         */
        private String host;
        private List<String> file_list;
        /**
         * Stored by reference; Java serialization succeeds only if the map's runtime type is
         * serializable, as HashMap and LinkedHashMap are.
         */
        private Map<String, String> pathMap;

        public String getDtype() { return dtype; }
        public void setDtype(String dtype) { this.dtype = dtype; }
        public String getGrant() { return grant; }
        public void setGrant(String grant) { this.grant = grant; }
        public String getVer() { return ver; }
        public void setVer(String ver) { this.ver = ver; }
        public String getHost() { return host; }
        public void setHost(String host) { this.host = host; }
        public List<String> getFile_list() { return file_list; }
        public void setFile_list(List<String> file_list) { this.file_list = file_list; }
        public Map<String, String> getPathMap() { return pathMap; }
        public void setPathMap(Map<String, String> pathMap) { this.pathMap = pathMap; }
    }

    /** The prices of a module. */
    public static class HomeModulePriceInfo implements Serializable {
        private String title;
        private String subtitle;
        private String grant;
        private String dtype;
        /**
         * Prices are kept as text: Double.parseDouble("19.9") gives 19.9, but
         * Integer.parseInt("19.9") throws, so callers comparing or adding prices must parse them
         * first.
         */
        private String price;
        private String vip_price;
        private String orprice;
        /**
         * Holds strings only and resolves none of them; null means the JSON had no such array.
         */
        private List<String> dependence;
        /**
         * Each option carries its own grant, title and price, separate from the block-level values
         * above; choosing an option changes none of those.
         */
        private List<HomeModulePriceSubInfo> quantity_subs;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public String getGrant() { return grant; }
        public void setGrant(String grant) { this.grant = grant; }
        public String getDtype() { return dtype; }
        public void setDtype(String dtype) { this.dtype = dtype; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getVip_price() { return vip_price; }
        public void setVip_price(String vip_price) { this.vip_price = vip_price; }
        public String getOrprice() { return orprice; }
        public void setOrprice(String orprice) { this.orprice = orprice; }
        public List<String> getDependence() { return dependence; }
        public void setDependence(List<String> dependence) { this.dependence = dependence; }
        public List<HomeModulePriceSubInfo> getQuantity_subs() { return quantity_subs; }
        public void setQuantity_subs(List<HomeModulePriceSubInfo> quantity_subs) { this.quantity_subs = quantity_subs; }

        /** One purchasable option (period or quantity) of a module. */
        public static class HomeModulePriceSubInfo implements Serializable {
            private String title;
            private String subtitle;
            private String grant;
            private String payType;
            private String price;
            /**
             * quantity is boxed and null when absent, while limitTimePurchaseCouponPrice is an int
             * that reads 0 when absent, so a 0 there cannot be told apart from no coupon at all.
             */
            private Integer quantity;
            /**
             * A boxed Boolean that is null when the JSON omits it: if (getUnlimited()) then throws
             * NullPointerException, while Boolean.TRUE.equals(getUnlimited()) reads null as false.
             */
            private Boolean unlimited;
            private String unlimitedCert;
            /** The certificate sent with a payment that is not unlimited (the upgrade-coupon one). */
            private String upcouponCert;
            /** The option can only be bought by a signed-in user. */
            private boolean needLogin;
            /**
             * The price strings are display text stored as given; priceInfoColor is text too, and
             * turning it into a colour fails on null or malformed input, so callers need a
             * default.
             */
            private String priceName;
            private String priceText;
            private String priceTip;
            private String priceInfo;
            private String priceInfoColor;
            private String priceOriginalText;
            private String orgpriceMsg;
            private String showbanner;
            private String limitTimePurchaseInfo;
            private int limitTimePurchaseCouponPrice;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getSubtitle() { return subtitle; }
            public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
            public String getGrant() { return grant; }
            public void setGrant(String grant) { this.grant = grant; }
            public String getPayType() { return payType; }
            public void setPayType(String payType) { this.payType = payType; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public Integer getQuantity() { return quantity; }
            public void setQuantity(Integer quantity) { this.quantity = quantity; }
            public Boolean getUnlimited() { return unlimited; }
            public String getUnlimitedCert() { return unlimitedCert; }
            public void setUnlimitedCert(String unlimitedCert) { this.unlimitedCert = unlimitedCert; }
            public void setUnlimited(Boolean unlimited) { this.unlimited = unlimited; }
            public String getUpcouponCert() { return upcouponCert; }
            public void setUpcouponCert(String upcouponCert) { this.upcouponCert = upcouponCert; }
            public boolean getNeedLogin() { return needLogin; }
            public void setNeedLogin(boolean needLogin) { this.needLogin = needLogin; }
            public String getPriceName() { return priceName; }
            public void setPriceName(String priceName) { this.priceName = priceName; }
            public String getPriceText() { return priceText; }
            public void setPriceText(String priceText) { this.priceText = priceText; }
            public String getPriceTip() { return priceTip; }
            public void setPriceTip(String priceTip) { this.priceTip = priceTip; }
            public String getPriceInfo() { return priceInfo; }
            public void setPriceInfo(String priceInfo) { this.priceInfo = priceInfo; }
            public String getPriceInfoColor() { return priceInfoColor; }
            public void setPriceInfoColor(String priceInfoColor) { this.priceInfoColor = priceInfoColor; }
            public String getPriceOriginalText() { return priceOriginalText; }
            public void setPriceOriginalText(String priceOriginalText) { this.priceOriginalText = priceOriginalText; }
            public String getOrgpriceMsg() { return orgpriceMsg; }
            public void setOrgpriceMsg(String orgpriceMsg) { this.orgpriceMsg = orgpriceMsg; }
            public String getShowbanner() { return showbanner; }
            public void setShowbanner(String showbanner) { this.showbanner = showbanner; }
            public String getLimitTimePurchaseInfo() { return limitTimePurchaseInfo; }
            public void setLimitTimePurchaseInfo(String limitTimePurchaseInfo) { this.limitTimePurchaseInfo = limitTimePurchaseInfo; }
            public int getLimitTimePurchaseCouponPrice() { return limitTimePurchaseCouponPrice; }
            public void setLimitTimePurchaseCouponPrice(int limitTimePurchaseCouponPrice) { this.limitTimePurchaseCouponPrice = limitTimePurchaseCouponPrice; }
        }
    }
}
