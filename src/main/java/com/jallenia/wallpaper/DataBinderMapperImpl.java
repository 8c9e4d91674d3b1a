/*
 * Maps each of this module's 83 layouts to its binding class, both from a layout resource id and
 * from the tag string a bound layout's root view carries, for the androidx data-binding runtime. A
 * request arrives at getDataBinder with a resource id. INTERNAL_LAYOUT_ID_LOOKUP turns that id
 * into a dense internal id from 1 to 83, and the id picks one of two switch methods in blocks of
 * 50. The chosen case checks the view's tag before it constructs the binding. getLayoutId works
 * the other way, from a tag string to a resource id, through a map held in a nested holder class
 * that is built on first use. The static tables are shared by every instance and must agree on
 * each layout's name, tag and id, because the route through them only works when all three match.
 */
package com.jallenia.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.wallpaper.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityCommonTabViewPageBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEditUserInfo2BindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEmoticonsBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEncouragmentBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHomeMoreWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanNewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanResultBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoginBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainSearchBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMineContainerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMyTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySearchBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySmsLoginBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTranslateBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityWxBindingImpl;
import com.jallenia.wallpaper.databinding.DialogEquityBindingImpl;
import com.jallenia.wallpaper.databinding.DialogLoginBindingImpl;
import com.jallenia.wallpaper.databinding.DialogToSetOpenBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBaseWallpaperClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBottomBarBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentClassifyLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtListBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDesktopWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentEmoticonsBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperClassifyTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentGuessLickBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadAndEmojiBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadlineBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentInterestWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMainBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMomentsImgBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentOtherBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingVpBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserEncouragementBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBindingImpl;
import com.jallenia.wallpaper.databinding.IncludeTitleBarBindingImpl;
import com.jallenia.wallpaper.databinding.ItemClassifyDesktopBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCommonTabViewpageLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemGroupLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotGroupLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemMomentsLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.LayoutEmoticonItemBindingImpl;
import com.jallenia.wallpaper.databinding.LayoutTopBindingImpl;
import com.hnfywallpaper.pick.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the runtime's DataBinderMapper contract and holds no instance fields, so every
 * instance behaves the same and reads the same static tables. Lookups that miss here return null
 * or 0 rather than throwing, which leaves the layout to other mappers. Lookups that hit a known
 * layout but find a missing or wrong tag throw instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Named internal ids, one per layout from 15 to 83. Each value equals the id the static block
     * below stores for that layout and the case label that builds its binding. Ids 1 to 14 have no
     * named constant and appear as literals in both places. If the put and the case label for a
     * layout ever disagree, the case that is reached compares the tag against another layout's
     * string and throws IllegalArgumentException.
     */
    private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 15;
    private static final int LAYOUT_ACTIVITYLOANNEW = 16;
    private static final int LAYOUT_ACTIVITYLOANRESULT = 17;
    private static final int LAYOUT_ACTIVITYLOGIN = 18;
    private static final int LAYOUT_ACTIVITYMAIN = 19;
    private static final int LAYOUT_ACTIVITYMAINSEARCH = 20;
    private static final int LAYOUT_ACTIVITYMINECONTAINER = 21;
    private static final int LAYOUT_ACTIVITYMYTYPE = 22;
    private static final int LAYOUT_ACTIVITYPOWERSPLASH = 23;
    private static final int LAYOUT_ACTIVITYSEARCH = 24;
    private static final int LAYOUT_ACTIVITYSMSLOGIN = 25;
    private static final int LAYOUT_ACTIVITYTEXTWALLPAPER = 26;
    private static final int LAYOUT_ACTIVITYTRANSLATE = 27;
    private static final int LAYOUT_ACTIVITYUNITCONVERT = 28;
    private static final int LAYOUT_ACTIVITYUSEREDITTYPE = 29;
    private static final int LAYOUT_ACTIVITYVIDEOBROWSE = 30;
    private static final int LAYOUT_ACTIVITYWX = 31;
    /**
     * Dialog ids 32 to 34 sit in block 0 along with all the activity ids, since (34 - 1) / 50 = 0.
     */
    private static final int LAYOUT_DIALOGEQUITY = 32;
    private static final int LAYOUT_DIALOGLOGIN = 33;
    private static final int LAYOUT_DIALOGTOSETOPEN = 34;
    /**
     * Fragment ids run from 35 to 67, so this group straddles the split between the two switch
     * methods: ids 35 to 50 are handled in internalGetViewDataBinding0 and ids 51 to 67 in
     * internalGetViewDataBinding1.
     */
    private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 35;
    private static final int LAYOUT_FRAGMENTBASEWALLPAPERCLASSIFY = 36;
    private static final int LAYOUT_FRAGMENTBOTTOMBAR = 37;
    private static final int LAYOUT_FRAGMENTCLASSIFY = 38;
    private static final int LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER = 39;
    private static final int LAYOUT_FRAGMENTCOMMONTABVIEWPAGE = 40;
    private static final int LAYOUT_FRAGMENTCOPYTXT = 41;
    private static final int LAYOUT_FRAGMENTCOPYTXTLIST = 42;
    private static final int LAYOUT_FRAGMENTDESKTOPWALLPAPER = 43;
    private static final int LAYOUT_FRAGMENTEMOTICONS = 44;
    private static final int LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB = 45;
    private static final int LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB = 46;
    private static final int LAYOUT_FRAGMENTGUESSLICK = 47;
    private static final int LAYOUT_FRAGMENTHEADANDEMOJI = 48;
    private static final int LAYOUT_FRAGMENTHEADBROWSE = 49;
    /**
     * 50 is the last id in block 0, since (50 - 1) / 50 = 0; the next id, 51, gives 50 / 50 = 1
     * and starts block 1.
     */
    private static final int LAYOUT_FRAGMENTHEADLINE = 50;
    private static final int LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER = 51;
    private static final int LAYOUT_FRAGMENTINTERESTWALLPAPER = 52;
    private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 53;
    private static final int LAYOUT_FRAGMENTMAIN = 54;
    private static final int LAYOUT_FRAGMENTMOMENTSIMG = 55;
    private static final int LAYOUT_FRAGMENTOTHER = 56;
    private static final int LAYOUT_FRAGMENTRINGVP = 57;
    private static final int LAYOUT_FRAGMENTRINGWALLPAPER = 58;
    private static final int LAYOUT_FRAGMENTSETTINGS = 59;
    private static final int LAYOUT_FRAGMENTSETTINGSUSER = 60;
    private static final int LAYOUT_FRAGMENTSTATICWALLPAPER = 61;
    private static final int LAYOUT_FRAGMENTUSER = 62;
    private static final int LAYOUT_FRAGMENTUSERENCOURAGEMENT = 63;
    private static final int LAYOUT_FRAGMENTUSERTYPEEDIT = 64;
    private static final int LAYOUT_FRAGMENTVIDEOBROWSE = 65;
    private static final int LAYOUT_FRAGMENTWALLPAPER = 66;
    private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 67;
    private static final int LAYOUT_INCLUDETITLEBAR = 68;
    /**
     * Item ids run from 69 to 81 and all of them fall in block 1, so only
     * internalGetViewDataBinding1 handles item layouts.
     */
    private static final int LAYOUT_ITEMCLASSIFYDESKTOP = 69;
    private static final int LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT = 70;
    private static final int LAYOUT_ITEMCOPYTXTLAYOUT = 71;
    private static final int LAYOUT_ITEMCOPYTXTTYPELAYOUT = 72;
    private static final int LAYOUT_ITEMFREEHOMEVPLAYOUT = 73;
    private static final int LAYOUT_ITEMGROUPLIVEWALLPAPER = 74;
    private static final int LAYOUT_ITEMHOTGROUPLAYOUT = 75;
    private static final int LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT = 76;
    private static final int LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT = 77;
    private static final int LAYOUT_ITEMMOMENTSLAYOUT = 78;
    private static final int LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT = 79;
    private static final int LAYOUT_ITEMSTATICWALLPAPERLAYOUT = 80;
    private static final int LAYOUT_ITEMTRENDWALLPAPERLAYOUT = 81;
    private static final int LAYOUT_LAYOUTEMOTICONITEM = 82;
    /**
     * 83 is the highest internal id and equals the number of layouts. It is also the capacity
     * passed to both lookup tables and the number of cases split across the two switch methods, 50
     * plus 33.
     */
    private static final int LAYOUT_LAYOUTTOP = 83;
    /**
     * Sparse map from R.layout resource ids, which are large and not contiguous, to the dense
     * internal ids 1 to 83. SparseIntArray.get returns 0 for a key it does not hold, and no layout
     * is given 0, so a result of 0 means the id is not one of this module's layouts. getDataBinder
     * relies on that to return null for foreign ids. The 83 is only an initial capacity.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

    /**
     * Holder for the table that convertBrIdToString reads. Because the map lives in a static
     * initialiser of a nested class, it is built the first time sKeys is touched, not when the
     * outer class loads. The private constructor keeps the holder from being instantiated.
     */
    private static class InnerBrLookup {
        /**
         * Maps binding-variable ids to their names; its capacity is 1 because it holds a single
         * entry.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            // Id 0 is the only entry and is named "_all"; convertBrIdToString returns null for
            // every other id.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder for the tag-to-resource-id table used by getLayoutId. Its map is built on the first
     * call that reads sKeys, so a process that never looks a layout up by tag never builds these
     * 83 entries.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact tag string a bound layout's root view carries, in the form
         * "layout/<layout name>_0"; the values are boxed R.layout ids. The keys must be spelled
         * exactly like the strings tested in the switch cases, because both describe the same tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(83);

        private InnerLayoutIdLookup() {
        }

        static {
            // Round trip for one layout: getLayoutId("layout/activity_about_us_0") returns
            // R.layout.activity_about_us. INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, (1 - 1) /
            // 50 = 0 selects internalGetViewDataBinding0, and case 1 builds
            // ActivityAboutUsBindingImpl if the view's tag is that same string.
            sKeys.put("layout/activity_about_us_0", Integer.valueOf(R.layout.activity_about_us));
            sKeys.put("layout/activity_base_toolbar_view_pager_0", Integer.valueOf(R.layout.activity_base_toolbar_view_pager));
            sKeys.put("layout/activity_classify_0", Integer.valueOf(R.layout.activity_classify));
            sKeys.put("layout/activity_classify_wallpaper_0", Integer.valueOf(R.layout.activity_classify_wallpaper));
            sKeys.put("layout/activity_common_tab_view_page_0", Integer.valueOf(R.layout.activity_common_tab_view_page));
            sKeys.put("layout/activity_edit_user_info2_0", Integer.valueOf(R.layout.activity_edit_user_info2));
            sKeys.put("layout/activity_emoticons_0", Integer.valueOf(R.layout.activity_emoticons));
            sKeys.put("layout/activity_encouragment_0", Integer.valueOf(R.layout.activity_encouragment));
            sKeys.put("layout/activity_feedback_0", Integer.valueOf(R.layout.activity_feedback));
            sKeys.put("layout/activity_group_image_preview_0", Integer.valueOf(R.layout.activity_group_image_preview));
            sKeys.put("layout/activity_guess_like_0", Integer.valueOf(R.layout.activity_guess_like));
            sKeys.put("layout/activity_head_image_browse_0", Integer.valueOf(R.layout.activity_head_image_browse));
            sKeys.put("layout/activity_home_more_wallpaper_0", Integer.valueOf(R.layout.activity_home_more_wallpaper));
            sKeys.put("layout/activity_hot_recommend_0", Integer.valueOf(R.layout.activity_hot_recommend));
            // This map stores only resource ids and never the internal ids, so the LAYOUT_
            // constants, which begin with this layout's 15, play no part in getLayoutId.
            sKeys.put("layout/activity_image_view_preview_0", Integer.valueOf(R.layout.activity_image_view_preview));
            sKeys.put("layout/activity_loan_new_0", Integer.valueOf(R.layout.activity_loan_new));
            sKeys.put("layout/activity_loan_result_0", Integer.valueOf(R.layout.activity_loan_result));
            sKeys.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_main_search_0", Integer.valueOf(R.layout.activity_main_search));
            sKeys.put("layout/activity_mine_container_0", Integer.valueOf(R.layout.activity_mine_container));
            sKeys.put("layout/activity_my_type_0", Integer.valueOf(R.layout.activity_my_type));
            sKeys.put("layout/activity_power_splash_0", Integer.valueOf(R.layout.activity_power_splash));
            sKeys.put("layout/activity_search_0", Integer.valueOf(R.layout.activity_search));
            sKeys.put("layout/activity_sms_login_0", Integer.valueOf(R.layout.activity_sms_login));
            sKeys.put("layout/activity_text_wallpaper_0", Integer.valueOf(R.layout.activity_text_wallpaper));
            sKeys.put("layout/activity_translate_0", Integer.valueOf(R.layout.activity_translate));
            sKeys.put("layout/activity_unit_convert_0", Integer.valueOf(R.layout.activity_unit_convert));
            sKeys.put("layout/activity_user_edit_type_0", Integer.valueOf(R.layout.activity_user_edit_type));
            sKeys.put("layout/activity_video_browse_0", Integer.valueOf(R.layout.activity_video_browse));
            sKeys.put("layout/activity_wx_0", Integer.valueOf(R.layout.activity_wx));
            // The entries follow the alphabetical order of the layout names, and so do the
            // internal ids assigned in the static block. That is why the dialog entries here line
            // up with ids 32 to 34 there.
            sKeys.put("layout/dialog_equity_0", Integer.valueOf(R.layout.dialog_equity));
            sKeys.put("layout/dialog_login_0", Integer.valueOf(R.layout.dialog_login));
            sKeys.put("layout/dialog_to_set_open_0", Integer.valueOf(R.layout.dialog_to_set_open));
            // The fragment entries take internal ids 35 to 67. The block boundary falls inside
            // this run, between fragment_headline (50) and fragment_hot_recommend_static_wallpaper
            // (51).
            sKeys.put("layout/fragment_base_toolbar_view_pager_0", Integer.valueOf(R.layout.fragment_base_toolbar_view_pager));
            sKeys.put("layout/fragment_base_wallpaper_classify_0", Integer.valueOf(R.layout.fragment_base_wallpaper_classify));
            sKeys.put("layout/fragment_bottom_bar_0", Integer.valueOf(R.layout.fragment_bottom_bar));
            sKeys.put("layout/fragment_classify_0", Integer.valueOf(R.layout.fragment_classify));
            sKeys.put("layout/fragment_classify_live_wallpaper_0", Integer.valueOf(R.layout.fragment_classify_live_wallpaper));
            sKeys.put("layout/fragment_common_tab_viewpage_0", Integer.valueOf(R.layout.fragment_common_tab_viewpage));
            sKeys.put("layout/fragment_copy_txt_0", Integer.valueOf(R.layout.fragment_copy_txt));
            sKeys.put("layout/fragment_copy_txt_list_0", Integer.valueOf(R.layout.fragment_copy_txt_list));
            sKeys.put("layout/fragment_desktop_wallpaper_0", Integer.valueOf(R.layout.fragment_desktop_wallpaper));
            sKeys.put("layout/fragment_emoticons_0", Integer.valueOf(R.layout.fragment_emoticons));
            sKeys.put("layout/fragment_freewallpaper_classify_tab_0", Integer.valueOf(R.layout.fragment_freewallpaper_classify_tab));
            sKeys.put("layout/fragment_freewallpaper_discover_tab_0", Integer.valueOf(R.layout.fragment_freewallpaper_discover_tab));
            sKeys.put("layout/fragment_guess_lick_0", Integer.valueOf(R.layout.fragment_guess_lick));
            sKeys.put("layout/fragment_head_and_emoji_0", Integer.valueOf(R.layout.fragment_head_and_emoji));
            sKeys.put("layout/fragment_head_browse_0", Integer.valueOf(R.layout.fragment_head_browse));
            sKeys.put("layout/fragment_headline_0", Integer.valueOf(R.layout.fragment_headline));
            sKeys.put("layout/fragment_hot_recommend_static_wallpaper_0", Integer.valueOf(R.layout.fragment_hot_recommend_static_wallpaper));
            sKeys.put("layout/fragment_interest_wallpaper_0", Integer.valueOf(R.layout.fragment_interest_wallpaper));
            sKeys.put("layout/fragment_live_wallpaper_0", Integer.valueOf(R.layout.fragment_live_wallpaper));
            sKeys.put("layout/fragment_main_0", Integer.valueOf(R.layout.fragment_main));
            sKeys.put("layout/fragment_moments_img_0", Integer.valueOf(R.layout.fragment_moments_img));
            sKeys.put("layout/fragment_other_0", Integer.valueOf(R.layout.fragment_other));
            sKeys.put("layout/fragment_ring_vp_0", Integer.valueOf(R.layout.fragment_ring_vp));
            sKeys.put("layout/fragment_ring_wallpaper_0", Integer.valueOf(R.layout.fragment_ring_wallpaper));
            sKeys.put("layout/fragment_settings_0", Integer.valueOf(R.layout.fragment_settings));
            sKeys.put("layout/fragment_settings_user_0", Integer.valueOf(R.layout.fragment_settings_user));
            sKeys.put("layout/fragment_static_wallpaper_0", Integer.valueOf(R.layout.fragment_static_wallpaper));
            sKeys.put("layout/fragment_user_0", Integer.valueOf(R.layout.fragment_user));
            sKeys.put("layout/fragment_user_encouragement_0", Integer.valueOf(R.layout.fragment_user_encouragement));
            sKeys.put("layout/fragment_user_type_edit_0", Integer.valueOf(R.layout.fragment_user_type_edit));
            sKeys.put("layout/fragment_video_browse_0", Integer.valueOf(R.layout.fragment_video_browse));
            sKeys.put("layout/fragment_wallpaper_0", Integer.valueOf(R.layout.fragment_wallpaper));
            sKeys.put("layout/fragment_wallpaper_video_0", Integer.valueOf(R.layout.fragment_wallpaper_video));
            // include_title_bar gets its own tag and its own binding class like any other entry,
            // at internal id 68.
            sKeys.put("layout/include_title_bar_0", Integer.valueOf(R.layout.include_title_bar));
            // The item entries that follow take internal ids 69 to 81.
            sKeys.put("layout/item_classify_desktop_0", Integer.valueOf(R.layout.item_classify_desktop));
            sKeys.put("layout/item_common_tab_viewpage_layout_0", Integer.valueOf(R.layout.item_common_tab_viewpage_layout));
            sKeys.put("layout/item_copy_txt_layout_0", Integer.valueOf(R.layout.item_copy_txt_layout));
            sKeys.put("layout/item_copy_txt_type_layout_0", Integer.valueOf(R.layout.item_copy_txt_type_layout));
            sKeys.put("layout/item_free_home_vp_layout_0", Integer.valueOf(R.layout.item_free_home_vp_layout));
            sKeys.put("layout/item_group_live_wallpaper_0", Integer.valueOf(R.layout.item_group_live_wallpaper));
            sKeys.put("layout/item_hot_group_layout_0", Integer.valueOf(R.layout.item_hot_group_layout));
            sKeys.put("layout/item_hot_recommend_static_wallpaper_layout_0", Integer.valueOf(R.layout.item_hot_recommend_static_wallpaper_layout));
            sKeys.put("layout/item_live_wallpaper_type_layout_0", Integer.valueOf(R.layout.item_live_wallpaper_type_layout));
            sKeys.put("layout/item_moments_layout_0", Integer.valueOf(R.layout.item_moments_layout));
            sKeys.put("layout/item_static_live_wallpaper_layout_0", Integer.valueOf(R.layout.item_static_live_wallpaper_layout));
            sKeys.put("layout/item_static_wallpaper_layout_0", Integer.valueOf(R.layout.item_static_wallpaper_layout));
            sKeys.put("layout/item_trend_wallpaper_layout_0", Integer.valueOf(R.layout.item_trend_wallpaper_layout));
            // The last two entries, ids 82 and 83, close the table at 83 keys, the same count as
            // INTERNAL_LAYOUT_ID_LOOKUP and the switch cases. A key present here without a
            // matching put there makes getLayoutId return a resource id that getDataBinder then
            // answers with null.
            sKeys.put("layout/layout_emoticon_item_0", Integer.valueOf(R.layout.layout_emoticon_item));
            sKeys.put("layout/layout_top_0", Integer.valueOf(R.layout.layout_top));
        }
    }

    static {
        // Runs once when the outer class initialises, so the array is full before any instance
        // method can read it. Each put gives one layout its internal id. Ids start at 1 because 0
        // is the miss value of SparseIntArray.get. If a resource id were put twice, only the later
        // id would be kept. If two layouts shared an id, both would reach one case, whose tag
        // check would then reject one of them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_toolbar_view_pager, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_wallpaper, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab_view_page, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info2, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticons, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encouragment, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_image_preview, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess_like, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_image_browse, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_more_wallpaper, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_recommend, 14);
        // From here on the values coincide with the LAYOUT_ constants (this one is 15,
        // LAYOUT_ACTIVITYIMAGEVIEWPREVIEW), but most puts below still pass literals.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_preview, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_new, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_result, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 18);
        // activity_main gets 19, so getDataBinder computes (19 - 1) / 50 = 0 and routes it to
        // internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_container, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_type, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_splash, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_wallpaper, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit_type, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_browse, 30);
        // 31 is the last activity id; the dialog ids follow at 32.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_equity, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_to_set_open, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_toolbar_view_pager, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_wallpaper_classify, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_bar, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_live_wallpaper, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_tab_viewpage, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_txt, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_txt_list, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_desktop_wallpaper, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emoticons, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freewallpaper_classify_tab, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freewallpaper_discover_tab, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guess_lick, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_and_emoji, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_browse, 49);
        // fragment_headline gets 50, the last id of the first block, since (50 - 1) / 50 = 0. The
        // next layout gets 51, and 50 / 50 = 1, so the split between the two switch methods falls
        // exactly here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headline, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_recommend_static_wallpaper, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest_wallpaper, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper, 53);
        // fragment_main gets 54, so getDataBinder computes (54 - 1) / 50 = 1 and hands it to the
        // LAYOUT_FRAGMENTMAIN case of internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moments_img, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_vp, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_wallpaper, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_user, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_encouragement, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type_edit, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_browse, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_video, 67);
        // include_title_bar gets 68, which lands in block 1 because (68 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_desktop, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_tab_viewpage_layout, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copy_txt_layout, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copy_txt_type_layout, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_home_vp_layout, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_live_wallpaper, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_group_layout, 75);
        // Passing the constant stores the same number a literal would.
        // LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT is 76, between the literals 75 and 77 on
        // the neighbouring lines, and the same holds for each other constant used below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_recommend_static_wallpaper_layout, LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_wallpaper_type_layout, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments_layout, LAYOUT_ITEMMOMENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_live_wallpaper_layout, LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_wallpaper_layout, LAYOUT_ITEMSTATICWALLPAPERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_wallpaper_layout, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emoticon_item, LAYOUT_LAYOUTEMOTICONITEM);
        // The final put gives 83. A new id such as 84 would still land in block 1, since (84 - 1)
        // / 50 = 1. Id 101, however, gives 100 / 50 = 2 and reaches the default branch of
        // getDataBinder, which returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top, LAYOUT_LAYOUTTOP);
    }

    /**
     * Lists the other mappers whose layouts also go through data binding. The runtime merges them
     * with this one and asks each in turn, so a layout id that this class answers with null can
     * still be resolved by one of them. Each call builds a new list and new mapper instances.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        // The androidx base-adapters mapper comes first. The other three come from other packages
        // and are each constructed with no arguments.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.jallenia.tools.DataBinderMapperImpl());
        result.add(new com.cstools.ali.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. It returns null for a layout id this
     * module does not own and throws RuntimeException if the view has no tag. Otherwise it
     * delegates to one of the two block methods, which check the tag and may throw
     * IllegalArgumentException. With an owned layout id and a null view, the call fails at
     * view.getTag() with a NullPointerException.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Converts the resource id to an internal id; 0 comes back for any id not put in the
        // static block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The <= 0 test covers that 0. No negative ids are stored, so 0 is the only value that
        // reaches this branch. Returning null here rather than throwing is what lets the other
        // mappers take the layout.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the id check, so a foreign layout with an untagged view still
        // gets null instead of an exception.
        Object tag = view.getTag();
        // An owned layout whose root view has no tag cannot be matched to a binding, so this path
        // throws rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Splits the internal ids into blocks of 50: ids 1 to 50 give 0 and ids 51 to 100 give 1.
        // For example, id 19 (activity_main) gives 18 / 50 = 0 and id 83 (layout_top) gives 82 /
        // 50 = 1. Subtracting 1 first keeps id 50 in block 0, where 50 / 50 would have given 1.
        switch ((localizedLayoutId - 1) / 50) {
            case 0:
                return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
            case 1:
                return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
            // With internal ids capped at 83, no stored id reaches this branch; it returns null
            // for any block that has no method.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for internal ids 1 to 50. Each case accepts exactly one tag string and
     * constructs the matching binding from the component and the view. Any other tag throws
     * IllegalArgumentException with a message that names the layout and the received tag, whether
     * it belongs to another layout or is an object that is not a String.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        // The cases run in internal-id order. Ids 1 to 14 are written as literals, and from 15
        // onward the labels use the LAYOUT_ constants, which compile to the same numbers.
        switch (internalId) {
            // Case 1 is the lowest id; 0 never gets this far because getDataBinder has already
            // returned null for it.
            case 1:
                // Calling equals on the constant string leaves the tag's type open. A tag that is
                // not a String compares unequal and falls to the throw rather than raising
                // ClassCastException. The tag cannot be null here because getDataBinder has
                // already checked it.
                if ("layout/activity_about_us_0".equals(tag)) {
                    // The component is passed through unchanged; this class never reads or stores
                    // it.
                    return new ActivityAboutUsBindingImpl(component, view);
                }
                // Reached only when the tag does not match. The caller's layout id names this
                // layout but the root view is tagged for something else, and there is no fallback
                // that returns null.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_base_toolbar_view_pager_0".equals(tag)) {
                    return new ActivityBaseToolbarViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_base_toolbar_view_pager is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_classify_0".equals(tag)) {
                    return new ActivityClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_classify_wallpaper_0".equals(tag)) {
                    return new ActivityClassifyWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_classify_wallpaper is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_common_tab_view_page_0".equals(tag)) {
                    return new ActivityCommonTabViewPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_tab_view_page is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_edit_user_info2_0".equals(tag)) {
                    return new ActivityEditUserInfo2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_user_info2 is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_emoticons_0".equals(tag)) {
                    return new ActivityEmoticonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_emoticons is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_encouragment_0".equals(tag)) {
                    return new ActivityEncouragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_encouragment is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new ActivityFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_group_image_preview_0".equals(tag)) {
                    return new ActivityGroupImagePreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_image_preview is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_guess_like_0".equals(tag)) {
                    return new ActivityGuessLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guess_like is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_head_image_browse_0".equals(tag)) {
                    return new ActivityHeadImageBrowseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_head_image_browse is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_home_more_wallpaper_0".equals(tag)) {
                    return new ActivityHomeMoreWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_more_wallpaper is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_hot_recommend_0".equals(tag)) {
                    return new ActivityHotRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hot_recommend is invalid. Received: " + tag);
            // The first named case label; the value shown after it, 15, matches the put for
            // activity_image_view_preview in the static block.
            case LAYOUT_ACTIVITYIMAGEVIEWPREVIEW /* 15 */:
                if ("layout/activity_image_view_preview_0".equals(tag)) {
                    return new ActivityImageViewPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLOANNEW /* 16 */:
                if ("layout/activity_loan_new_0".equals(tag)) {
                    return new ActivityLoanNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLOANRESULT /* 17 */:
                if ("layout/activity_loan_result_0".equals(tag)) {
                    return new ActivityLoanResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLOGIN /* 18 */:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            // The id, not the tag, chooses the case. If a view passed with activity_main's
            // resource id is tagged "layout/activity_login_0", this case throws with that tag in
            // the message rather than building ActivityLoginBindingImpl.
            case LAYOUT_ACTIVITYMAIN /* 19 */:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMAINSEARCH /* 20 */:
                if ("layout/activity_main_search_0".equals(tag)) {
                    return new ActivityMainSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMINECONTAINER /* 21 */:
                if ("layout/activity_mine_container_0".equals(tag)) {
                    return new ActivityMineContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mine_container is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMYTYPE /* 22 */:
                if ("layout/activity_my_type_0".equals(tag)) {
                    return new ActivityMyTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_type is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPOWERSPLASH /* 23 */:
                if ("layout/activity_power_splash_0".equals(tag)) {
                    return new ActivityPowerSplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSEARCH /* 24 */:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSMSLOGIN /* 25 */:
                if ("layout/activity_sms_login_0".equals(tag)) {
                    return new ActivitySmsLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTEXTWALLPAPER /* 26 */:
                if ("layout/activity_text_wallpaper_0".equals(tag)) {
                    return new ActivityTextWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_text_wallpaper is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTRANSLATE /* 27 */:
                if ("layout/activity_translate_0".equals(tag)) {
                    return new ActivityTranslateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYUNITCONVERT /* 28 */:
                if ("layout/activity_unit_convert_0".equals(tag)) {
                    return new ActivityUnitConvertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYUSEREDITTYPE /* 29 */:
                if ("layout/activity_user_edit_type_0".equals(tag)) {
                    return new ActivityUserEditTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_edit_type is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYVIDEOBROWSE /* 30 */:
                if ("layout/activity_video_browse_0".equals(tag)) {
                    return new ActivityVideoBrowseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYWX /* 31 */:
                if ("layout/activity_wx_0".equals(tag)) {
                    return new ActivityWxBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
            // The dialog layouts, ids 32 to 34, go through the same exact tag check, so the root
            // view handed in for a dialog must carry that dialog's own tag.
            case LAYOUT_DIALOGEQUITY /* 32 */:
                if ("layout/dialog_equity_0".equals(tag)) {
                    return new DialogEquityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_equity is invalid. Received: " + tag);
            case LAYOUT_DIALOGLOGIN /* 33 */:
                if ("layout/dialog_login_0".equals(tag)) {
                    return new DialogLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
            case LAYOUT_DIALOGTOSETOPEN /* 34 */:
                if ("layout/dialog_to_set_open_0".equals(tag)) {
                    return new DialogToSetOpenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_to_set_open is invalid. Received: " + tag);
            // The first fragment case. Fragments up to id 50 share this method with the activities
            // and dialogs; the rest continue in internalGetViewDataBinding1.
            case LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER /* 35 */:
                if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
                    return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBASEWALLPAPERCLASSIFY /* 36 */:
                if ("layout/fragment_base_wallpaper_classify_0".equals(tag)) {
                    return new FragmentBaseWallpaperClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_wallpaper_classify is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBOTTOMBAR /* 37 */:
                if ("layout/fragment_bottom_bar_0".equals(tag)) {
                    return new FragmentBottomBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCLASSIFY /* 38 */:
                if ("layout/fragment_classify_0".equals(tag)) {
                    return new FragmentClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER /* 39 */:
                if ("layout/fragment_classify_live_wallpaper_0".equals(tag)) {
                    return new FragmentClassifyLiveWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_classify_live_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOMMONTABVIEWPAGE /* 40 */:
                if ("layout/fragment_common_tab_viewpage_0".equals(tag)) {
                    return new FragmentCommonTabViewpageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_common_tab_viewpage is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOPYTXT /* 41 */:
                if ("layout/fragment_copy_txt_0".equals(tag)) {
                    return new FragmentCopyTxtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_copy_txt is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCOPYTXTLIST /* 42 */:
                if ("layout/fragment_copy_txt_list_0".equals(tag)) {
                    return new FragmentCopyTxtListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_copy_txt_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDESKTOPWALLPAPER /* 43 */:
                if ("layout/fragment_desktop_wallpaper_0".equals(tag)) {
                    return new FragmentDesktopWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_desktop_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTEMOTICONS /* 44 */:
                if ("layout/fragment_emoticons_0".equals(tag)) {
                    return new FragmentEmoticonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_emoticons is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB /* 45 */:
                if ("layout/fragment_freewallpaper_classify_tab_0".equals(tag)) {
                    return new FragmentFreewallpaperClassifyTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_freewallpaper_classify_tab is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB /* 46 */:
                if ("layout/fragment_freewallpaper_discover_tab_0".equals(tag)) {
                    return new FragmentFreewallpaperDiscoverTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_freewallpaper_discover_tab is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTGUESSLICK /* 47 */:
                if ("layout/fragment_guess_lick_0".equals(tag)) {
                    return new FragmentGuessLickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guess_lick is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHEADANDEMOJI /* 48 */:
                if ("layout/fragment_head_and_emoji_0".equals(tag)) {
                    return new FragmentHeadAndEmojiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_head_and_emoji is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHEADBROWSE /* 49 */:
                if ("layout/fragment_head_browse_0".equals(tag)) {
                    return new FragmentHeadBrowseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_head_browse is invalid. Received: " + tag);
            // The last case of this block. Id 50 is the highest id that (id - 1) / 50 maps to 0,
            // so fragment_headline is handled here, while its neighbour
            // fragment_hot_recommend_static_wallpaper, id 51, is handled in
            // internalGetViewDataBinding1.
            case LAYOUT_FRAGMENTHEADLINE /* 50 */:
                if ("layout/fragment_headline_0".equals(tag)) {
                    return new FragmentHeadlineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
            // getDataBinder passes only ids from 1 to 50 to this method, so this branch returns
            // null only for an id in block 0 that has no case.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for internal ids 51 to 83, the second block, chosen when (id - 1) / 50 is 1.
     * It follows the same rule as internalGetViewDataBinding0: one exact tag per case, and
     * IllegalArgumentException on any other tag. The block runs up to id 100, so 17 more ids fit
     * here before a third block would be needed.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // First id of this block, since (51 - 1) / 50 = 1.
            case LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER /* 51 */:
                if ("layout/fragment_hot_recommend_static_wallpaper_0".equals(tag)) {
                    return new FragmentHotRecommendStaticWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_recommend_static_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTINTERESTWALLPAPER /* 52 */:
                if ("layout/fragment_interest_wallpaper_0".equals(tag)) {
                    return new FragmentInterestWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_interest_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLIVEWALLPAPER /* 53 */:
                if ("layout/fragment_live_wallpaper_0".equals(tag)) {
                    return new FragmentLiveWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
            // Reached for id 54, since (54 - 1) / 50 = 1. The tag must match the whole string
            // exactly, so a tag for this layout with any other suffix throws here.
            case LAYOUT_FRAGMENTMAIN /* 54 */:
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMOMENTSIMG /* 55 */:
                if ("layout/fragment_moments_img_0".equals(tag)) {
                    return new FragmentMomentsImgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moments_img is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTOTHER /* 56 */:
                if ("layout/fragment_other_0".equals(tag)) {
                    return new FragmentOtherBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRINGVP /* 57 */:
                if ("layout/fragment_ring_vp_0".equals(tag)) {
                    return new FragmentRingVpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ring_vp is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRINGWALLPAPER /* 58 */:
                if ("layout/fragment_ring_wallpaper_0".equals(tag)) {
                    return new FragmentRingWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ring_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTINGS /* 59 */:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTINGSUSER /* 60 */:
                if ("layout/fragment_settings_user_0".equals(tag)) {
                    return new FragmentSettingsUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_user is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSTATICWALLPAPER /* 61 */:
                if ("layout/fragment_static_wallpaper_0".equals(tag)) {
                    return new FragmentStaticWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_static_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTUSER /* 62 */:
                if ("layout/fragment_user_0".equals(tag)) {
                    return new FragmentUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTUSERENCOURAGEMENT /* 63 */:
                if ("layout/fragment_user_encouragement_0".equals(tag)) {
                    return new FragmentUserEncouragementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_encouragement is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTUSERTYPEEDIT /* 64 */:
                if ("layout/fragment_user_type_edit_0".equals(tag)) {
                    return new FragmentUserTypeEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_type_edit is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVIDEOBROWSE /* 65 */:
                if ("layout/fragment_video_browse_0".equals(tag)) {
                    return new FragmentVideoBrowseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_browse is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWALLPAPER /* 66 */:
                if ("layout/fragment_wallpaper_0".equals(tag)) {
                    return new FragmentWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWALLPAPERVIDEO /* 67 */:
                if ("layout/fragment_wallpaper_video_0".equals(tag)) {
                    return new FragmentWallpaperVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
            // An include_ layout takes the same route as any other layout: its id 68 lands here
            // because (68 - 1) / 50 = 1, and its tag is checked the same way.
            case LAYOUT_INCLUDETITLEBAR /* 68 */:
                if ("layout/include_title_bar_0".equals(tag)) {
                    return new IncludeTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
            // The item layouts take ids 69 to 81, each with its own case and its own exact tag
            // string; no two layouts share a case.
            case LAYOUT_ITEMCLASSIFYDESKTOP /* 69 */:
                if ("layout/item_classify_desktop_0".equals(tag)) {
                    return new ItemClassifyDesktopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_classify_desktop is invalid. Received: " + tag);
            case LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT /* 70 */:
                if ("layout/item_common_tab_viewpage_layout_0".equals(tag)) {
                    return new ItemCommonTabViewpageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_tab_viewpage_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMCOPYTXTLAYOUT /* 71 */:
                if ("layout/item_copy_txt_layout_0".equals(tag)) {
                    return new ItemCopyTxtLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_copy_txt_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMCOPYTXTTYPELAYOUT /* 72 */:
                if ("layout/item_copy_txt_type_layout_0".equals(tag)) {
                    return new ItemCopyTxtTypeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_copy_txt_type_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMFREEHOMEVPLAYOUT /* 73 */:
                if ("layout/item_free_home_vp_layout_0".equals(tag)) {
                    return new ItemFreeHomeVpLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMGROUPLIVEWALLPAPER /* 74 */:
                if ("layout/item_group_live_wallpaper_0".equals(tag)) {
                    return new ItemGroupLiveWallpaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_group_live_wallpaper is invalid. Received: " + tag);
            case LAYOUT_ITEMHOTGROUPLAYOUT /* 75 */:
                if ("layout/item_hot_group_layout_0".equals(tag)) {
                    return new ItemHotGroupLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hot_group_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT /* 76 */:
                if ("layout/item_hot_recommend_static_wallpaper_layout_0".equals(tag)) {
                    return new ItemHotRecommendStaticWallpaperLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hot_recommend_static_wallpaper_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT /* 77 */:
                if ("layout/item_live_wallpaper_type_layout_0".equals(tag)) {
                    return new ItemLiveWallpaperTypeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_wallpaper_type_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMMOMENTSLAYOUT /* 78 */:
                if ("layout/item_moments_layout_0".equals(tag)) {
                    return new ItemMomentsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_moments_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT /* 79 */:
                if ("layout/item_static_live_wallpaper_layout_0".equals(tag)) {
                    return new ItemStaticLiveWallpaperLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_static_live_wallpaper_layout is invalid. Received: " + tag);
            // Cases 79 and 80 differ only in their layout names. Each case's tag string must equal
            // its InnerLayoutIdLookup key, otherwise a view of one item layout would be rejected
            // even when it is tagged correctly for that layout.
            case LAYOUT_ITEMSTATICWALLPAPERLAYOUT /* 80 */:
                if ("layout/item_static_wallpaper_layout_0".equals(tag)) {
                    return new ItemStaticWallpaperLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_static_wallpaper_layout is invalid. Received: " + tag);
            case LAYOUT_ITEMTRENDWALLPAPERLAYOUT /* 81 */:
                if ("layout/item_trend_wallpaper_layout_0".equals(tag)) {
                    return new ItemTrendWallpaperLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_trend_wallpaper_layout is invalid. Received: " + tag);
            case LAYOUT_LAYOUTEMOTICONITEM /* 82 */:
                if ("layout/layout_emoticon_item_0".equals(tag)) {
                    return new LayoutEmoticonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_emoticon_item is invalid. Received: " + tag);
            // The highest id, 83, and the last case. A layout added with id 84 would need a put in
            // the static block, a key in InnerLayoutIdLookup and a case here, since the default
            // below returns null.
            case LAYOUT_LAYOUTTOP /* 83 */:
                if ("layout/layout_top_0".equals(tag)) {
                    return new LayoutTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
            // Reached only for an id in block 1 that the static block stores without a case. The
            // null then looks to the caller like a layout this module does not own.
            default:
                return null;
        }
    }

    /**
     * Variant for layouts whose inflation yields several root views. It returns null when the
     * array is null or empty, when the layout id is not this module's, or when the first view has
     * a tag. It throws RuntimeException only when the id is owned and the first view has no tag,
     * so this method never returns a binding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are tested left to right, so views[0] is read only after the length is
        // known to be at least 1 and the id is known to be owned. For example, an owned id with
        // views[0] tagged "layout/fragment_main_0" returns null, while the same id with an
        // untagged views[0] throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Uses the same message as the single-view method, for the same missing-tag case.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Maps a tag string to a layout resource id, which the caller can then pass to getDataBinder.
     * It returns 0 both for a null tag and for a tag not in the table, so 0 means unknown to the
     * caller. The first call with a non-null tag also builds the map held in InnerLayoutIdLookup.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test short-circuits, so a null tag neither reaches the map nor triggers its
        // construction. The assignment inside the condition keeps the lookup result for the return
        // below.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored R.layout id, for example R.layout.activity_main for
        // "layout/activity_main_0".
        return tmpVal.intValue();
    }

    /**
     * Maps a binding-variable id to its name. Only id 0 is known and returns "_all"; every other
     * id, negative or positive, returns null, which is what SparseArray.get gives for a missing
     * key.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // The first call here initialises InnerBrLookup and its single-entry table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // Returned as is, so callers receive null for any id other than 0.
        return tmpVal;
    }
}
