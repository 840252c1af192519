package com.taldetor.anjiaFood;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        /**
         * 退出时显示的动画，可参考系统自带的动画，或者自己进行设计，这是一个xml描述文件
         */
        public static int dcloud_unimp_close_exit = 2130771992;
        /**
         * 进入时显示的动画，可参考系统自带的动画，或者自己进行设计，这是一个xml描述文件
         */
        public static int dcloud_unimp_open_enter = 2130771993;
        public static int slide_in_bottom = 2130772014;
        public static int slide_out_bottom = 2130772015;

    }

    public static final class attr {
        private attr() {}

        /**
         * 是否拦截TouchEvent事件
         */
        public static int CustRelativeLayout_intercept = 2130968576;

        /**
         * 增加到触摸有效区域的视图
         */
        public static int addition = 2130968616;
        /**
         * 向下拓展点击范围
         */
        public static int additionBottom = 2130968617;
        /**
         * 向左拓展点击范围
         */
        public static int additionLeft = 2130968618;
        /**
         * 向右拓展点击范围
         */
        public static int additionRight = 2130968619;
        /**
         * 向上拓展点击范围
         */
        public static int additionTop = 2130968620;
        public static int aiv_BoarderColor = 2130968621;
        /**
         * This attrinute determine the boarder width.
         */
        public static int aiv_BoarderWidth = 2130968622;
        /**
         * This attribute determine the corner radius.
         */
        public static int aiv_CornerRadius = 2130968623;
        /**
         * This attribute determine if show the boarder.
         */
        public static int aiv_ShowBoarder = 2130968624;
        public static int aiv_TextColor = 2130968625;
        /**
         * This attribute determine the ratio to mask out text with respect to
         * height.
         */
        public static int aiv_TextMaskRatio = 2130968626;
        public static int aiv_TextSizeRatio = 2130968627;
        public static int aiv_raduis = 2130968628;

        public static int animAlphaStart = 2130968640;

        public static int animDuration = 2130968641;
        /**
         * 自动滚动动画时长
         */
        public static int animateDuration = 2130968642;

        /**
         * 动画持续的时间
         */
        public static int animateTime = 2130968643;

        public static int asv_exceptHeight = 2130968651;
        public static int asv_exceptWidth = 2130968652;

        public static int autoScaleTextViewStyle = 2130968655;

        public static int backgroundTint = 2130968671;

        public static int bgcolor = 2130968691;

        public static int bigSize = 2130968692;

        public static int blurRadius = 2130968693;
        /**
         * This attribute determine the RoundProgressBar's boardWidth
         */
        public static int boardWidth = 2130968694;
        public static int canFoldAgain = 2130968732;
        /**
         * This attribute determine the bigCircle's color.
         */
        public static int centerCircleColor = 2130968741;
        public static int centerCircleWidth = 2130968742;
        public static int cet_clear_src = 2130968743;
        /**
         * 基础颜色
         */
        public static int changBaseColor = 2130968745;
        /**
         * 要改变的颜色
         */
        public static int changColor = 2130968746;
        /**
         * 改变结束下标
         */
        public static int changColorEndIndex = 2130968747;
        /**
         * 改变开始下标
         */
        public static int changColorStartIndex = 2130968748;
        public static int ci_animator = 2130968782;
        public static int ci_animator_reverse = 2130968783;
        public static int ci_drawable = 2130968784;
        public static int ci_drawable_unselected = 2130968785;
        public static int ci_gravity = 2130968786;
        public static int ci_height = 2130968787;
        public static int ci_margin = 2130968788;
        public static int ci_orientation = 2130968789;
        public static int ci_width = 2130968790;
        public static int circleColor = 2130968791;
        public static int circleDiameter = 2130968793;
        /**
         * This attribute determine the RoundView's circleHeight
         */
        public static int circleHeight = 2130968794;
        public static int circleRadius = 2130968795;
        public static int circleSize = 2130968796;
        /**
         * This attribute determine the RoundView's circleWidth
         */
        public static int circleWidth = 2130968797;
        /**
         * This attribute determine the border color.
         */
        public static int civ_border_color = 2130968799;
        /**
         * This attribute determine whether we should draw the border
         * to overlay the image.
         * Since the border is drawn around the inside circle, to 'overlay'
         * the image means that the image will have a transparent circle hole with a width of
         * BorderRadius.
         */
        public static int civ_border_overlay = 2130968800;
        /**
         * This attribute determine the width of the border.
         */
        public static int civ_border_width = 2130968801;
        /**
         * This attribute determine the background color of inside circle.
         */
        public static int civ_fill_color = 2130968802;
        /**
         * 标题
         */
        public static int ckviKey = 2130968803;
        /**
         * 文字框
         */
        public static int ckviTextRight = 2130968804;
        /**
         * 值
         */
        public static int ckviValue = 2130968805;
        /**
         * 圆角
         */
        public static int cl_corner = 2130968806;
        /**
         * 只有圆角时使用
         */
        public static int cl_normal_color = 2130968807;
        public static int cl_press_color = 2130968808;
        /**
         * 边线颜色
         */
        public static int cl_stroke_color = 2130968809;
        /**
         * 边线大小
         */
        public static int cl_stroke_width = 2130968810;
        /**
         * 裁切的边框颜色
         */
        public static int clipBorderColor = 2130968814;
        /**
         * 裁切的边框宽度
         */
        public static int clipBorderWidth = 2130968815;
        /**
         * 裁切的类型
         */
        public static int clipType = 2130968816;
        /**
         * 设置码的数目
         */
        public static int codeNumber = 2130968829;
        /**
         * 验证码之间的空格
         */
        public static int codeSpace = 2130968830;
        /**
         * 关闭时的指示器.
         */
        public static int collapseIndicator = 2130968833;

        public static int color_choose = 2130968861;
        public static int color_holiday = 2130968862;
        public static int color_lunar = 2130968863;
        public static int color_solar = 2130968864;
        public static int contentView = 2130968887;
        public static int corner = 2130968891;

        /**
         * 最大日期
         */
        public static int date_end = 2130968928;
        /**
         * 初始化日期
         */
        public static int date_init = 2130968929;
        /**
         * 最小日期
         */
        public static int date_start = 2130968930;
        public static int day_bg = 2130968935;
        public static int defaultPosition = 2130968938;
        public static int defualtBgColor = 2130968942;
        public static int defualtHeight = 2130968943;
        public static int defualtMinHeight = 2130968944;
        /**
         * This attribute determine the RoundView's defualtSubTitleColor
         */
        public static int defualtSubTitleColor = 2130968945;
        /**
         * This attribute determine the RoundView's defualtTextColor
         */
        public static int defualtTextColor = 2130968946;
        /**
         * This attribute determine the RoundView's defualtTitleColor
         */
        public static int defualtTitleColor = 2130968947;
        /**
         * This attribute determine the RoundView's defualt text_color
         */
        public static int digitalTimerTextColor = 2130968957;
        /**
         * This attribute determine the RoundView's defualt digitalTimerTexTsize
         */
        public static int digitalTimerTextSize = 2130968958;
        public static int disable_after = 2130968959;
        public static int disable_before = 2130968960;
        public static int distance = 2130968962;
        /**
         * 分隔线的颜色
         */
        public static int dividerColor = 2130968964;

        public static int downsampleFactor = 2130968971;

        public static int drawable_left_show = 2130968985;
        public static int elevation = 2130968993;

        public static int enableMaxHeight = 2130968998;
        public static int endColor = 2130968999;
        public static int end_graduation_offset = 2130969006;
        /**
         * 设置最大展示的数目
         */
        public static int epvMaxShowNum = 2130969010;
        /**
         * 文字的回收利用模式，可以回收，则拥有无限个appearing文字。
         */
        public static int epvRecycleMode = 2130969011;
        /**
         * 文字颜色（设置类型为Color）
         */
        public static int epvTextColor = 2130969012;
        /**
         * 上浮最大的倍数
         */
        public static int epvTextMaxScale = 2130969013;
        /**
         * 文字最小的alpha值
         */
        public static int epvTextMinAlpha = 2130969014;
        /**
         * 文字的内部padding
         */
        public static int epvTextPadding = 2130969015;
        /**
         * 文字的大小（设置类型是dimension）
         */
        public static int epvTextSize = 2130969016;

        public static int etv_EllipsisHint = 2130969025;
        public static int etv_EnableToggle = 2130969026;
        public static int etv_GapToExpandHint = 2130969027;
        public static int etv_GapToShrinkHint = 2130969028;
        /**
         * 初始值，展开或收起
         */
        public static int etv_InitState = 2130969029;
        public static int etv_MaxLinesOnShrink = 2130969030;
        public static int etv_ToExpandHint = 2130969031;
        public static int etv_ToExpandHintColor = 2130969032;
        public static int etv_ToExpandHintColorBgPressed = 2130969033;
        public static int etv_ToExpandHintShow = 2130969034;
        public static int etv_ToShrinkHint = 2130969035;
        public static int etv_ToShrinkHintColor = 2130969036;
        public static int etv_ToShrinkHintColorBgPressed = 2130969037;
        public static int etv_ToShrinkHintShow = 2130969038;

        public static int exceptHeight = 2130969039;
        public static int exceptWidth = 2130969040;

        /**
         * collapseToggleHint和expandToggleHint对应View的Id.
         */
        public static int expandCollapseToggleId = 2130969042;

        /**
         * 展示的指示器.
         */
        public static int expandIndicator = 2130969043;

        /**
         * 文本的点击状态
         */
        public static int expandToggleOnTextClick = 2130969044;

        /**
         * Toggle开合的方式.
         */
        public static int expandToggleType = 2130969045;


        /**
         * 可以扩展的文本.
         */
        public static int expandableTextId = 2130969046;

        public static int finishBgColor = 2130969083;

        public static int finishTextColor = 2130969086;

        /**
         * This attribute determine the RoundView test_color
         */
        public static int firstTextColor = 2130969088;
        /**
         * This attribute determine the RoundView's firstTextSize
         */
        public static int firstTextTrySize = 2130969089;

        public static int flex_max_height = 2130969092;

        public static int focusDrawable = 2130969113;
        /**
         * 展开第一行
         */
        public static int foldLine = 2130969114;
        public static int foldText = 2130969115;
        public static int fullColor = 2130969135;
        public static int graduation_background = 2130969140;
        public static int graduation_color = 2130969141;
        public static int graduation_offset_line_one = 2130969142;
        public static int graduation_offset_line_two = 2130969143;
        public static int graduation_percentage = 2130969144;
        /**
         * 文案对齐方式
         */
        public static int gravity = 2130969145;

        public static int grayColor = 2130969146;

        public static int greenColor = 2130969147;

        public static int iconId = 2130969204;

        /** Border color for the ImageView */
        public static int img_border_color = 2130969214;

        /**
         * Dashed Border type  --> solid or dashed
         */
        public static int img_border_type = 2130969215;
        /** Border width for the ImageView */
        public static int img_border_width = 2130969216;

        public static int indicator = 2130969219;

        public static int indicatorSpaceTop = 2130969225;
        public static int indicator_bottom_height = 2130969226;
        public static int indicator_margin = 2130969227;
        public static int indicator_paddingBottom = 2130969228;
        public static int indicator_paddingLeft = 2130969229;
        public static int indicator_paddingRight = 2130969230;
        public static int indicator_paddingTop = 2130969231;
        public static int indicator_src = 2130969232;
        public static int indicator_text = 2130969233;
        public static int indicator_textCenterHorizontal = 2130969234;
        public static int indicator_textCenterVertical = 2130969235;
        public static int indicator_textColor = 2130969236;
        public static int indicator_textMarginBottom = 2130969237;
        public static int indicator_textMarginLeft = 2130969238;
        public static int indicator_textMarginRight = 2130969239;
        public static int indicator_textMarginTop = 2130969240;
        public static int indicator_textStyle = 2130969241;
        public static int indicator_text_color = 2130969242;
        public static int indicator_text_size = 2130969243;
        public static int innerColor = 2130969245;
        public static int innerLineWidth = 2130969246;
        public static int interval = 2130969248;

        public static int isGradientColor = 2130969249;
        public static int isLastComplete = 2130969250;

        public static int isScroll = 2130969253;
        public static int isShowAnimation = 2130969254;
        public static int itemBackground = 2130969255;

        public static int itemHorizontalTranslationEnabled = 2130969258;
        public static int itemIconSize = 2130969260;
        public static int itemIconTint = 2130969261;
        public static int itemPaddingSize = 2130969264;
        public static int itemRippleColor = 2130969265;
        public static int itemTextAppearanceActive = 2130969277;
        public static int itemTextAppearanceInactive = 2130969278;
        public static int itemTextColor = 2130969279;
        public static int item_color = 2130969280;
        public static int item_radius = 2130969281;
        public static int item_selector_color = 2130969282;
        public static int key = 2130969284;
        public static int labelVisibilityMode2 = 2130969297;
        public static int lengthSide = 2130969378;
        public static int limitMaxLength = 2130969382;
        public static int lineColor = 2130969383;
        public static int lineWidth = 2130969386;
        public static int linecolor = 2130969388;

        public static int log_textSize = 2130969405;
        public static int lxText = 2130969409;
        public static int lxTextColor = 2130969410;
        public static int lxTextSize = 2130969411;

        public static int mHorizontalPadding = 2130969412;

        public static int markColor = 2130969413;
        public static int maskBackgroundColor = 2130969414;
        public static int maskCenterBoxColor = 2130969415;
        public static int maskCenterBoxHeight = 2130969416;
        public static int maskCenterBoxImage = 2130969417;
        public static int maskCenterBoxImageHeight = 2130969418;
        public static int maskCenterBoxImageMarginLeft = 2130969419;
        public static int maskCenterBoxImageMarginTop = 2130969420;
        public static int maskCenterBoxImageWidth = 2130969421;
        public static int maskCenterBoxRoundedCorners = 2130969422;
        public static int maskCenterBoxStoke = 2130969423;
        public static int maskCenterBoxWidth = 2130969424;
        public static int maxCollapsedLines = 2130969458;
        public static int maxCount = 2130969459;
        public static int maxHeight = 2130969460;
        public static int maxLine = 2130969462;
        public static int maxProgress = 2130969464;
        public static int maxTopDistance = 2130969465;

        public static int menu = 2130969474;
        public static int minTextSize = 2130969483;

        public static int needChangeHeightView = 2130969532;
        public static int needMoveView = 2130969533;
        public static int normalColor = 2130969538;
        public static int normalDrawable = 2130969539;
        public static int normal_color = 2130969540;
        public static int normal_drawable = 2130969541;

        public static int operationCenterContent = 2130969550;

        public static int operationCenterHint = 2130969551;

        public static int operationCenterHintTextColor = 2130969552;

        public static int operationCenterInputEnable = 2130969553;

        public static int operationCenterTextBold = 2130969554;

        public static int operationCenterTextColor = 2130969555;

        public static int operationCenterTextGravity = 2130969556;

        public static int operationCenterTextLength = 2130969557;

        public static int operationCenterTextSize = 2130969558;

        public static int operationLeftContent = 2130969559;

        public static int operationLeftHint = 2130969560;

        public static int operationLeftHintTextColor = 2130969561;

        public static int operationLeftTextBold = 2130969562;

        public static int operationLeftTextColor = 2130969563;

        public static int operationLeftTextLength = 2130969564;

        public static int operationLeftTextSize = 2130969565;

        public static int operationLeftWidth = 2130969566;

        public static int operationRightContent = 2130969567;

        public static int operationRightHint = 2130969568;

        public static int operationRightHintTextColor = 2130969569;

        public static int operationRightImage = 2130969570;

        public static int operationRightImageHeight = 2130969571;

        public static int operationRightImageWidth = 2130969572;

        public static int operationRightIntervalLineColor = 2130969573;

        public static int operationRightIntervalLineHeight = 2130969574;

        public static int operationRightTextBold = 2130969575;

        public static int operationRightTextColor = 2130969576;

        public static int operationRightTextLength = 2130969577;

        public static int operationRightTextSize = 2130969578;

        public static int operationRightWidth = 2130969579;

        public static int outCircleColor = 2130969582;

        public static int outCircleWidth = 2130969583;

        public static int outerColor = 2130969584;

        public static int outlineWidth = 2130969585;

        public static int overlapWidth = 2130969587;

        public static int overlayColor = 2130969589;

        public static int pageType = 2130969597;

        public static int perShowDuration = 2130969608;
        public static int placeholderText = 2130969624;
        public static int press_color = 2130969636;
        public static int progreeeColor = 2130969639;
        public static int progressWidth = 2130969642;
        public static int progressWordSize = 2130969643;
        /**
         * This attribute determine the RoundView's rankTextSize
         */
        public static int rankTextSize = 2130969649;
        /**
         * 显示比例
         */
        public static int ratio = 2130969653;
        /**
         * Image Type For Different Ratio Types
         */
        public static int ratio_type = 2130969654;
        public static int rear_first = 2130969655;
        /**
         * RoundProgressBar圆圈颜色
         */
        public static int roundColor = 2130969665;
        /**
         * RoundProgressBar 画笔颜色
         */
        public static int roundProgressColor = 2130969667;
        public static int rpl_current_progress = 2130969668;
        public static int rpl_orientation = 2130969669;
        public static int rpl_progress_bg_color = 2130969670;
        public static int rpl_progress_color = 2130969671;
        public static int rpl_progress_width = 2130969672;
        public static int rpl_start_point = 2130969673;
        public static int rpl_text_color = 2130969674;
        public static int rpl_text_size = 2130969675;
        public static int scaleMinHeight = 2130969677;
        public static int scaleMinWidth = 2130969678;

        /**
         * 自动轮播的时长
         */
        public static int scroll_period = 2130969691;


        /**
         * This attribute determine the RoundView's secondTextColor
         */
        public static int secondTextColor = 2130969695;
        /**
         * This attribute determine the RoundView's secondTextSize
         */
        public static int secondTextTrySize = 2130969696;
        public static int seekbar_marginBottom = 2130969700;
        public static int seekbar_marginLeft = 2130969701;
        public static int seekbar_marginRight = 2130969702;
        public static int seekbar_marginTop = 2130969703;
        public static int seekbar_max = 2130969704;
        public static int seekbar_min = 2130969705;
        public static int seekbar_progressDrawable = 2130969706;
        public static int seekbar_sideMarks = 2130969707;
        public static int seekbar_thumb = 2130969708;
        public static int selected_drawable = 2130969712;

        public static int showLines = 2130969735;

        public static int showProgress = 2130969738;

        public static int shadowLayer = 2130969718;
        public static int show_holiday = 2130969742;
        public static int show_last_next = 2130969743;
        public static int show_lunar = 2130969744;
        public static int show_term = 2130969745;
        /**
         * This attribute determine the MySeekBar's maxProgress
         */
        public static int mySeekBar_maxProgress = 2130969511;
        /**
         * This attribute determine the MySeekBar's minProgress
         */
        public static int mySeekBar_minProgress = 2130969512;
        /**
         * This attribute determine the RoundView's mode
         */
        public static int mySeekBar_mode = 2130969513;
        /**
         * This attribute determine the RoundView's progress
         */
        public static int mySeekBar_progress = 2130969514;
        public static int mySeekBar_progressMargin = 2130969515;
        public static int mySeekBar_progressTextColor = 2130969516;
        public static int mySeekBar_progressTextSize = 2130969517;
        public static int mySeekBar_showProgressMargin = 2130969518;
        /**
         * This attribute determine the RoundView's mySeekBar_ShowProgressTestColor
         */
        public static int mySeekBar_showProgressTextColor = 2130969519;
        /**
         * This attribute determine the RoundView's mySeekBar_ShowProgressTextSize
         */
        public static int mySeekBar_showProgressTextSize = 2130969520;
        public static int mySeekBar_slider = 2130969521;
        public static int mySeekBar_sliderHeight = 2130969522;
        public static int mySeekBar_sliderWidth = 2130969523;
        /**
         * This attribute determine the MySeekBar's stripColor
         */
        public static int mySeekBar_stripColor = 2130969524;
        public static int mySeekBar_stripHeight = 2130969525;
        public static int mySeekBar_stripRoundedCorners = 2130969526;

        public static int size_lunar = 2130969751;
        public static int size_solar = 2130969752;
        public static int smallSize = 2130969754;
        public static int space = 2130969758;
        public static int spider_arv_radius = 2130969760;
        public static int spider_base_value_color = 2130969761;
        public static int spider_line_color = 2130969762;
        public static int spider_line_count = 2130969763;
        public static int spider_max_value = 2130969764;
        public static int spider_min_value = 2130969765;
        public static int spider_num = 2130969766;
        public static int spider_title_color = 2130969767;
        public static int spider_title_size = 2130969768;
        public static int spider_title_tip_color = 2130969769;
        public static int spider_title_tip_size = 2130969770;
        public static int spider_value_size = 2130969771;
        public static int spider_value_text_color = 2130969772;
        public static int spider_value_text_size = 2130969773;
        public static int standerSize = 2130969821;
        public static int starCount = 2130969822;
        public static int starEmpty = 2130969823;
        public static int starFill = 2130969824;
        public static int starImageSize = 2130969825;
        public static int startColor = 2130969826;
        public static int startIndex = 2130969832;

        public static int start_graduation_offset = 2130969833;
        public static int stroke_color = 2130969845;
        public static int stroke_width = 2130969846;
        public static int style = 2130969847;
        public static int subTitletextSize = 2130969849;
        public static int switch_choose = 2130969863;
        public static int tabLayoutSrc = 2130969877;
        public static int tailTextColor = 2130969892;
        public static int textColor = 2130969920;

        public static int textColorCenter = 2130969922;
        public static int textColorOut = 2130969923;

        public static int textFinishSubTitleColor = 2130969926;
        public static int textFinishTitleColor = 2130969927;
        public static int textFontColor = 2130969928;
        public static int textGrayColor = 2130969929;
        public static int textGreenColor = 2130969930;
        public static int textIsDisplayable = 2130969933;
        public static int textRight = 2130969935;
        public static int textSize = 2130969936;
        public static int textSize1 = 2130969937;
        public static int text_space = 2130969939;
        public static int textsize = 2130969940;
        public static int thirdTextColor = 2130969945;
        public static int thirdTextTrySize = 2130969946;
        public static int titletextSize = 2130969975;
        public static int topImgHeight = 2130969983;
        public static int totalCount = 2130969984;
        public static int touchMoveView = 2130969987;
        public static int type = 2130970007;

        public static int typeWordSize = 2130970008;
        /**
         * 展开全部
         */
        public static int unFoldText = 2130970009;

        public static int unit = 2130970010;

        public static int unitMaxLength = 2130970011;
        public static int unitText = 2130970012;
        /**
         * 自动滚动动画时长
         */
        public static int vAnimateDuration = 2130970015;
        public static int vContentView = 2130970016;
        public static int vDefualtHeight = 2130970017;
        public static int vDefualtMinHeight = 2130970018;
        public static int vMaxTopDistance = 2130970019;
        /**
         * 需要根据手势变量比例进行改变的View的开始大小
         */
        public static int vNeedChangeHeightView = 2130970020;
        public static int vNeedMoveView = 2130970021;
        /**
         * 需要根据手势变量比例进行改变的View
         */
        public static int vNeedScaleView = 2130970022;
        public static int vTabLayoutSrc = 2130970023;
        public static int vTopImgHeight = 2130970024;
        /**
         * 随着手势移动的View(如果有ScrollView,坐标轴就不好移动,需要指定ScrollView的id)
         */
        public static int vTouchMoveView = 2130970025;
        public static int value = 2130970026;
        public static int vertivalSpace = 2130970029;
        public static int viewName = 2130970031;
        /**
         * This attribute determine the RoundView's rviewWidth
         */
        public static int viewWidth = 2130970032;
        public static int week_color = 2130970044;

        public static int week_size = 2130970047;

        public static int week_str = 2130970049;

        public static int xylinecolor = 2130970068;


        public static int xylinewidth = 2130970069;


        public static int xytextcolor = 2130970070;


        public static int xytextsize = 2130970071;

    }

    public static final class color {
        private color() {}

        public static int actionMenuTextColor = 2131099675;
        public static int aliyun_transparent = 2131099676;
        public static int backgroundColorPrimary = 2131099679;
        public static int bg_blue_4 = 2131099684;

        public static int black = 2131099685;
        public static int colorPrimary = 2131099707;

        public static int color_141414 = 2131099708;

        public static int color_191f25 = 2131099709;

        public static int color_222222 = 2131099710;
        public static int color_333333 = 2131099711;

        public static int color_666666 = 2131099712;

        public static int color_7e8184 = 2131099713;
        public static int color_80000000 = 2131099714;

        public static int color_8b4200 = 2131099715;

        public static int color_99000000 = 2131099716;

        public static int color_999999 = 2131099717;

        public static int color_a3a5a8 = 2131099718;

        public static int color_cccccc = 2131099719;
        public static int color_ededed = 2131099720;

        public static int color_f6f6f6 = 2131099721;

        public static int color_fe7e00 = 2131099722;

        public static int color_ff8a00 = 2131099723;

        public static int default_menu_text_color = 2131099735;
        public static int dialog_text_positive = 2131099777;
        public static int dividerColorPrimary = 2131099782;

        public static int labelTextColor = 2131099792;



        public static int titleTextColor = 2131099913;
        public static int transparent = 2131099916;
        public static int white = 2131099923;
        public static int whiteColorPrimary = 2131099924;
        public static int white_4 = 2131099925;

    }

    public static final class dimen {
        private dimen() {}

        public static int dimen_48_dp = 2131165328;
    }

    public static final class drawable {
        private drawable() {}

        public static int anim_progress_bar = 2131230805;

        public static int bg_cc000000_radius_15dp = 2131230808;

        public static int bg_dialog_white_radius_10 = 2131230809;

        public static int bg_dialog_white_radius_3 = 2131230810;

        public static int bg_ffffff_radius_15dp = 2131230811;

        public static int bg_normal_dialog = 2131230812;

        public static int bg_popup_button = 2131230813;

        public static int circle_primary_bg_100dp_radius = 2131230824;

        public static int circle_primary_bg_11dp_radius = 2131230825;


        public static int default_picture = 2131230847;

        public static int ic_ab_up_ltr = 2131230856;

        public static int ic_close = 2131230865;

        public static int ic_launcher = 2131230867;

        public static int ic_notification_avatar_group = 2131230874;
        public static int ic_up = 2131230875;
        public static int ic_up_white = 2131230876;

        public static int icon_back = 2131230882;
        public static int icon_back_white = 2131230883;

        public static int icon_close3 = 2131230884;

        public static int icon_close5 = 2131230885;

        public static int icon_close_black = 2131230886;

        public static int icon_close_black3 = 2131230887;

        public static int icon_close_permission_dialog = 2131230888;
        public static int icon_default_avatar = 2131230889;

        public static int icon_download_pause = 2131230890;

        public static int icon_download_start = 2131230891;

        public static int icon_left_gray = 2131230892;

        public static int icon_login_button_text = 2131230893;

        public static int icon_logo = 2131230894;

        public static int icon_permission_calendar = 2131230895;
        public static int icon_permission_camera2 = 2131230896;
        public static int icon_permission_clipboard = 2131230897;

        public static int icon_permission_file = 2131230898;

        public static int icon_permission_install = 2131230899;

        public static int icon_permission_location2 = 2131230900;

        public static int icon_permission_mic = 2131230901;

        public static int icon_permission_phone2 = 2131230902;

        public static int icon_person_card_orange = 2131230903;

        public static int icon_platform_alipay = 2131230904;

        public static int icon_platform_broker = 2131230905;

        public static int icon_platform_qq = 2131230906;

        public static int icon_platform_qzone = 2131230907;

        public static int icon_platform_weixin = 2131230908;

        public static int icon_platform_weixin_favorite = 2131230909;

        public static int icon_posters = 2131230910;

        public static int icon_posters_back = 2131230911;

        public static int icon_qrcode_weidian = 2131230912;

        public static int icon_record_voice_red = 2131230913;

        public static int icon_right_gray = 2131230914;

        public static int icon_upgrade_top_bg = 2131230915;

        public static int icon_video_share_anjia = 2131230916;

        public static int icon_video_share_jzhf = 2131230917;

        public static int icon_video_share_yjk = 2131230918;

        public static int icon_work_circle = 2131230919;

        public static int loading_circle = 2131230921;


        public static int progress_single = 2131230955;

        public static int refresh = 2131230956;

        public static int refresh2 = 2131230957;

        public static int shape_color_yellow_bg_circle = 2131230959;

        public static int shape_f6f6f6_bg_5dp_radius = 2131230960;

        public static int shape_ffffff_bg_10dp_radius = 2131230961;

        public static int shape_ffffff_bg_5dp_radius = 2131230962;

        public static int shape_ffffff_bg_top_10dp_radius = 2131230963;

        public static int shape_primary_bg_45dp_radius = 2131230964;

        public static int shape_primary_bg_5dp_radius = 2131230965;

        public static int splash_layer = 2131230966;

        public static int update_progress = 2131230986;

    }

    public static final class id {
        private id() {}

        public static int FILL = 2131296260;


        public static int ImageButton = 2131296264;

        public static int STROKE = 2131296272;

        public static int TextView = 2131296277;

        public static int anti_clockwise = 2131296343;

        public static int auto = 2131296346;

        public static int bold = 2131296355;

        public static int btn_menu = 2131296368;
        public static int btn_open_permission = 2131296369;
        public static int btn_upgrade = 2131296370;

        public static int center = 2131296374;

        public static int circle = 2131296387;

        public static int clockwise = 2131296392;

        public static int dialog_contens = 2131296429;

        public static int dialog_contens2 = 2131296430;
        public static int dialog_negative = 2131296431;
        public static int dialog_positive = 2131296432;
        public static int dialog_title = 2131296433;

        public static int et_input = 2131296466;

        public static int expand = 2131296468;
        public static int fl_bar = 2131296479;
        public static int fl_container = 2131296480;
        public static int fl_parent = 2131296481;

        public static int fragmentContent = 2131296487;
        public static int frame_container = 2131296491;

        public static int frame_layout_content_place = 2131296492;
        public static int height = 2131296505;

        public static int horizontal = 2131296510;

        public static int iconPermission = 2131296514;
        public static int icon_start_btn = 2131296517;

        public static int img_back = 2131296522;
        public static int img_cancel = 2131296523;
        public static int img_close = 2131296524;
        public static int img_refresh = 2131296526;

        public static int italic = 2131296531;

        public static int iv_back = 2131296534;
        public static int iv_close = 2131296535;
        public static int iv_date_new = 2131296536;
        public static int iv_date_old = 2131296537;
        public static int iv_dialog_close = 2131296538;
        public static int iv_logo = 2131296541;
        public static int labeled = 2131296546;
        public static int layout_container = 2131296550;
        public static int layout_toolbar_actionbar = 2131296552;
        public static int left = 2131296555;
        public static int left_bottom = 2131296557;
        public static int left_top = 2131296558;

        public static int lin_date = 2131296560;
        public static int linear = 2131296564;
        public static int linear_btn = 2131296565;
        public static int linear_content = 2131296566;

        public static int linear_progress = 2131296567;

        public static int ll_operation = 2131296571;
        public static int ll_week = 2131296572;

        public static int mwv_day = 2131296674;
        public static int mwv_hour = 2131296675;
        public static int mwv_minute = 2131296676;
        public static int mwv_month = 2131296677;
        public static int mwv_seconds = 2131296678;
        public static int mwv_year = 2131296679;

        public static int normal = 2131296689;

        public static int pager_house_photo = 2131296706;

        public static int progressBar = 2131296723;
        public static int progress_download = 2131296726;
        public static int progress_save = 2131296728;

        public static int rectangle = 2131296734;

        public static int recy_permissions = 2131296736;

        public static int recycler_bottom_menu = 2131296737;

        public static int recycler_view = 2131296738;

        public static int right = 2131296744;
        public static int right_bottom = 2131296746;
        public static int right_top = 2131296749;


        public static int rl_action_bar = 2131296751;

        public static int rl_root = 2131296752;

        public static int rv_date = 2131296760;
        public static int rv_list = 2131296761;

        public static int selected = 2131296787;
        public static int shrink = 2131296793;



        public static int toolbar_actionbar = 2131296878;

        public static int toolbar_title = 2131296879;

        public static int tvDesc = 2131296893;
        public static int tvTitle = 2131296894;
        public static int tv_album = 2131296895;
        public static int tv_camera = 2131296896;
        public static int tv_cancel = 2131296897;
        public static int tv_choose_date = 2131296898;
        public static int tv_choose_time = 2131296899;
        public static int tv_close = 2131296900;
        public static int tv_confirm = 2131296901;
        public static int tv_content = 2131296902;
        public static int tv_date = 2131296903;
        public static int tv_dialog_cancel = 2131296904;
        public static int tv_dialog_clear = 2131296905;
        public static int tv_dialog_confirm = 2131296906;
        public static int tv_dialog_content = 2131296907;
        public static int tv_dialog_operation = 2131296908;
        public static int tv_dialog_operation_left = 2131296909;
        public static int tv_dialog_operation_right = 2131296910;
        public static int tv_dialog_title = 2131296911;
        public static int tv_label = 2131296912;
        public static int tv_menu_title = 2131296914;
        public static int tv_notice = 2131296917;
        public static int tv_page_num = 2131296918;
        public static int tv_text = 2131296921;
        public static int tv_title = 2131296923;
        public static int tv_version = 2131296924;
        public static int txt_message = 2131296925;
        public static int unlabeled = 2131296947;
        public static int v_line = 2131296950;
        public static int v_point = 2131296953;
        public static int vertical = 2131296955;
        public static int view_center_line = 2131296957;
        public static int view_divider = 2131296958;
        public static int view_h = 2131296959;
        public static int view_status_bar_place = 2131296961;
        public static int view_w = 2131296967;
        public static int web_view = 2131296975;
        public static int web_webview = 2131296976;
        public static int width = 2131296978;
    }

    public static final class layout {
        private layout() {}

        public static int activity_action_effective_verify = 2131492892;

        /**
         * 二维码
         */
        public static int activity_common_qr_scan = 2131492893;

        /**
         * 状态栏
         */
        public static int activity_compat_status_bar = 2131492894;
        public static int activity_empty = 2131492895;


        public static int activity_look_big_photo = 2131492897;
        public static int activity_web = 2131492898;
        public static int activity_web_full_transparent = 2131492899;

        /**
         * 中间小对话框
         */
        public static int center_tips_dialog = 2131492902;

        public static int dialog_bottom_menu = 2131492921;


        public static int dialog_choose_date_time = 2131492922;
        public static int dialog_choose_time = 2131492923;
        public static int dialog_choose_year_month_day = 2131492924;
        public static int dialog_select_media_source = 2131492925;
        public static int dialog_simple_input = 2131492926;
        public static int dialog_simple_list_choice = 2131492927;
        public static int dialog_two_operation = 2131492928;
        public static int fragment_screen_out = 2131492931;
        public static int fragment_web = 2131492932;

        public static int item_app_upgrade = 2131492935;


        public static int item_bottom_menu = 2131492936;
        public static int item_date = 2131492937;
        public static int item_permission_guide = 2131492938;
        public static int item_simple_label = 2131492939;
        public static int layout_customer_toast = 2131492941;

        public static int layout_notification_download_apk = 2131492943;

        public static int layout_permission_guide_dialog = 2131492944;

        public static int layout_progress_dialog = 2131492945;

        public static int layout_upgrade_dialog = 2131492946;

        public static int progress_dialog = 2131493026;
        public static int progress_dialog_landscape = 2131493027;
        public static int welcome_activity = 2131493057;

        public static int toolbar_actionbar_black = 2131493048;
        public static int toolbar_actionbar_close = 2131493049;
        public static int toolbar_actionbar_exit = 2131493050;
        public static int toolbar_actionbar_transparent = 2131493051;
    }

    public static final class string {
        private string() {}

        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755050;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755051;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755052;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755053;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755054;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755055;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755056;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755057;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755058;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755059;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755060;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755061;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755062;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755063;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755064;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755065;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755066;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755067;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755068;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755069;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755070;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755071;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755072;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755073;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755074;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755075;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755076;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755077;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755078;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755079;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755080;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755081;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755082;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755083;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755084;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755085;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755086;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755087;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755088;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755089;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755090;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755091;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755092;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755093;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755094;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755095;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755096;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755097;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755098;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755099;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755100;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755101;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755102;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755103;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755104;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755105;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755106;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755107;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755108;




        public static int app_name = 2131755110;


        public static int hello_blank_fragment = 2131755167;

        public static int picture = 2131755287;
        public static int picture_save_fail = 2131755288;
        public static int picture_save_to = 2131755289;

        public static int tip_permission_calendar_write = 2131755311;

        /**
         * 相机
         */
        public static int tip_permission_camera = 2131755312;

        /**
         * 剪切板读取
         */
        public static int tip_permission_clipboard_read = 2131755313;
        /**
         * 剪切板写
         */
        public static int tip_permission_clipboard_write = 2131755314;
        /**
         * 通讯录读
         */
        public static int tip_permission_contact_read = 2131755315;
        /**
         * 通讯录写
         */
        public static int tip_permission_contact_write = 2131755316;
        /**
         * 安装未知应用
         */
        public static int tip_permission_install = 2131755317;
        /**
         * 定位
         */
        public static int tip_permission_location1 = 2131755318;
        /**
         * 麦克风
         */
        public static int tip_permission_microphone = 2131755319;
        /**
         * 通知
         * */
        public static int tip_permission_notification = 2131755320;
        /**
         * 手机识别码
         */
        public static int tip_permission_phone = 2131755321;
        /**
         * 允许拨打到电话
         */
        public static int tip_permission_phone1 = 2131755322;
        public static int tip_permission_storage_for_album = 2131755323;
        public static int tip_permission_storage_for_camera = 2131755324;
        public static int tip_permission_storage_for_install = 2131755325;
        public static int tip_permission_storage_for_microphone = 2131755326;
        public static int tip_permission_storage_read = 2131755327;
        public static int tip_permission_storage_write = 2131755328;
    }

    public static final class style {
        private style() {}

        public static int ActionBarThemeOverlay = 2131820544;

        public static int ActionBarThemeOverlay_Black = 2131820545;


        public static int ActionBarThemeOverlay_Transparent = 2131820546;


        public static int AppTheme = 2131820555;

        public static int Base_ActionBarThemeOverlay = 2131820556;

        public static int Base_AppTheme = 2131820562;

        public static int BottomDialogAnimation = 2131820777;

        public static int DefaultDialog = 2131820782;

        public static int NormalDialog = 2131820796;


        public static int SplashTheme = 2131820849;

        public static int Theme_DefaultDialog = 2131821078;

        public static int ToolbarNavigationButtonStyle = 2131821079;
        public static int bottomSheetStyleWrapper = 2131821281;

        public static int dialog_style = 2131821283;


        public static int normalLine = 2131821285;
        public static int normalLine2 = 2131821286;
        public static int w1_w = 2131821290;
        public static int w1_w_14 = 2131821291;
        public static int w1_w_14_191f25 = 2131821292;
        public static int w1_w_14_primary = 2131821293;
        public static int w_w = 2131821294;
        public static int w_w_14 = 2131821295;
        public static int w_w_14_191f25 = 2131821296;
        public static int w_w_18 = 2131821297;
        public static int w_w_18_191f25 = 2131821298;
    }

    public static final class styleable {
        private styleable() {}

        public static int AddLeadingItem_key;


        /**
         * 文字框
         */
        public static int AddLeadingItem_textRight = 1;


        /**
         * 值
         */
        public static int AddLeadingItem_value = 2;


        public static int AspectSizeSurfaceView_exceptHeight;


        public static int AspectSizeSurfaceView_exceptWidth = 1;


        public static int AspectSizeView_asv_exceptHeight = 0;

        public static int AspectSizeView_asv_exceptWidth = 1;

        public static int AutoScaleTextView_minTextSize = 0;


        public static int AutoScrollViewPager_indicator_bottom_height = 0;

        public static int AutoScrollViewPager_indicator_margin = 1;


        public static int AutoScrollViewPager_normal_drawable = 2;


        public static int AutoScrollViewPager_scroll_period = 3;
        public static int AutoScrollViewPager_selected_drawable = 4;

        public static int AutoWidthImageView_aiv_raduis = 0;
        public static int AutoWidthImageView_ratio = 1;

        public static int AvatarImageView_aiv_BoarderColor = 0;
        public static int AvatarImageView_aiv_BoarderWidth = 1;
        public static int AvatarImageView_aiv_CornerRadius = 2;
        public static int AvatarImageView_aiv_ShowBoarder = 3;
        public static int AvatarImageView_aiv_TextColor = 4;
        public static int AvatarImageView_aiv_TextMaskRatio = 5;
        public static int AvatarImageView_aiv_TextSizeRatio = 6;



        public static int BaseCircleIndicator_ci_animator = 0;
        public static int BaseCircleIndicator_ci_animator_reverse = 1;
        public static int BaseCircleIndicator_ci_drawable = 2;
        public static int BaseCircleIndicator_ci_drawable_unselected = 3;
        public static int BaseCircleIndicator_ci_gravity = 4;
        public static int BaseCircleIndicator_ci_height = 5;
        public static int BaseCircleIndicator_ci_margin = 6;
        public static int BaseCircleIndicator_ci_orientation = 7;
        public static int BaseCircleIndicator_ci_width = 8;

        public static int BottomNavigationView_backgroundTint = 0;
        public static int BottomNavigationView_elevation = 1;
        public static int BottomNavigationView_itemBackground = 2;
        public static int BottomNavigationView_itemHorizontalTranslationEnabled = 3;
        public static int BottomNavigationView_itemIconSize = 4;
        public static int BottomNavigationView_itemIconTint = 5;
        public static int BottomNavigationView_itemRippleColor = 6;
        public static int BottomNavigationView_itemTextAppearanceActive = 7;
        public static int BottomNavigationView_itemTextAppearanceInactive = 8;
        public static int BottomNavigationView_itemTextColor = 9;
        public static int BottomNavigationView_labelVisibilityMode = 10;
        public static int BottomNavigationView_labelVisibilityMode2 = 11;
        public static int BottomNavigationView_menu = 12;








        public static int CalendarView_calendar_height = 0;
        public static int CalendarView_calendar_match_parent = 1;
        public static int CalendarView_calendar_padding = 2;
        public static int CalendarView_color_choose = 3;
        public static int CalendarView_color_holiday = 4;
        public static int CalendarView_color_lunar = 5;
        public static int CalendarView_color_solar = 6;
        public static int CalendarView_current_day_lunar_text_color = 7;
        public static int CalendarView_current_day_text_color = 8;
        /**
         * 当前月份农历字体颜色
         */
        public static int CalendarView_current_month_lunar_text_color = 9;
        /**
         * 当前月份字体颜色
         */
        public static int CalendarView_current_month_text_color = 10;
        public static int CalendarView_date_end = 11;
        public static int CalendarView_date_init = 12;
        public static int CalendarView_date_start = 13;
        public static int CalendarView_day_bg = 14;
        /**
         * 日期字体大小
         */
        public static int CalendarView_day_text_size = 15;
        public static int CalendarView_disable_after = 16;
        public static int CalendarView_disable_before = 17;
        /**
         * 农历字体大小
         */
        public static int CalendarView_lunar_text_size = 18;
        /**
         * 多选的最大范围
         */
        public static int CalendarView_max_multi_select_size = 19;
        /**
         * 设置日期可选范围
         */
        public static int CalendarView_max_select_range = 20;
        /**
         * 最大年份
         */
        public static int CalendarView_max_year = 21;
        /**
         * 最大年份对应的日
         */
        public static int CalendarView_max_year_day = 22;
        /**
         * 最大年份对应的月
         */
        public static int CalendarView_max_year_month = 23;
        /**
         * 设置日期可选范围
         */
        public static int CalendarView_min_select_range = 24;
        /**
         * 最小年份
         */
        public static int CalendarView_min_year = 25;
        /**
         * 最小年份对应的日
         */
        public static int CalendarView_min_year_day = 26;
        /**
         * 最小年份对应的月
         */
        public static int CalendarView_min_year_month = 27;
        /**
         * 自定义月视图
         */
        public static int CalendarView_month_view = 28;
        /**
         * 设置日历是否可以滚动
         */
        public static int CalendarView_month_view_scrollable = 29;
        /**
         * 设置月视图的显示模式  可以隐藏上下滑动时其他月份的日期，使界面更加简洁
         */
        public static int CalendarView_month_view_show_mode = 30;
        /**
         * 其他月份农历字体颜色，只适用于月视图初始化以后，之前设置无效
         */
        public static int CalendarView_other_month_lunar_text_color = 31;
        /**
         * 其他月份字体颜色，只适用于月视图初始化以后，之前设置无效
         */
        public static int CalendarView_other_month_text_color = 32;
        /**
         * 标记的农历字体颜色
         */
        public static int CalendarView_scheme_lunar_text_color = 33;
        /**
         * 标记日期字体颜色
         */
        public static int CalendarView_scheme_month_text_color = 34;
        /**
         * 标记日期的文字标记
         */
        public static int CalendarView_scheme_text = 35;
        /**
         * 标记的文字颜色
         */
        public static int CalendarView_scheme_text_color = 36;
        /**
         * 标记日期的色彩
         */
        public static int CalendarView_scheme_theme_color = 37;
        /**
         * 日期选择器模式
         */
        public static int CalendarView_select_mode = 38;
        /**
         * 选中日的农历字体颜色
         */
        public static int CalendarView_selected_lunar_text_color = 39;
        /**
         * 选中日的字体颜色
         */
        public static int CalendarView_selected_text_color = 40;
        /**
         * 选中日的色彩
         */
        public static int CalendarView_selected_theme_color = 41;
        public static int CalendarView_show_holiday = 42;
        /**
         * 设置月视图是否显示超出当前月范围之外的日期
         */
        public static int CalendarView_show_last_next = 43;
        /**
         * 设置要显示农历
         */
        public static int CalendarView_show_lunar = 44;
        /**
         * 显示节气
         */
        public static int CalendarView_show_term = 45;
        public static int CalendarView_size_lunar = 46;
        public static int CalendarView_size_solar = 47;
        public static int CalendarView_switch_choose = 48;
        /**
         * 周视图背景色
         */
        public static int CalendarView_week_background = 49;
        /**
         * 星期栏高度
         */
        public static int CalendarView_week_bar_height = 50;
        public static int CalendarView_week_bar_view = 51;
        public static int CalendarView_week_line_background = 52;
        /**
         * 周视图每行选择器外边距
         */
        public static int CalendarView_week_line_margin = 53;
        /**
         * 修改默认周首日为周日或周六; default 周一
         */
        public static int CalendarView_week_start_with = 54;
        /**
         * 周视图字体颜色
         */
        public static int CalendarView_week_text_color = 55;
        /**
         * 周视图字体大小 ！
         */
        public static int CalendarView_week_text_size = 56;
        /**
         * 自定义周视图
         */
        public static int CalendarView_week_view = 57;
        /**
         * 设置日历是否可以滚动
         */
        public static int CalendarView_week_view_scrollable = 58;
        /**
         * 自定义年视图
         */
        public static int CalendarView_year_view = 59;
        public static int CalendarView_year_view_background = 60;
        /**
         * 年视图当前日期字体颜色
         */
        public static int CalendarView_year_view_current_day_text_color = 61;
        public static int CalendarView_year_view_day_text_color = 62;
        public static int CalendarView_year_view_day_text_size = 63;
        public static int CalendarView_year_view_month_height = 64;
        public static int CalendarView_year_view_month_margin_bottom = 65;
        public static int CalendarView_year_view_month_margin_top = 66;
        public static int CalendarView_year_view_month_text_color = 67;
        public static int CalendarView_year_view_month_text_size = 68;
        public static int CalendarView_year_view_padding = 69;
        /**
         * 年视图标记颜色
         */
        public static int CalendarView_year_view_scheme_color = 70;
        /**
         * 设置年视图是否可以滚动
         */
        public static int CalendarView_year_view_scrollable = 71;
        /**
         * 年视图选中日期字体颜色
         */
        public static int CalendarView_year_view_select_text_color = 72;
        public static int CalendarView_year_view_week_height = 73;
        public static int CalendarView_year_view_week_text_color = 74;
        public static int CalendarView_year_view_week_text_size = 75;
        /**
         * 基础颜色
         */
        public static int ChangeColorTextView_changBaseColor = 0;
        /**
         * 要改变的颜色
         */
        public static int ChangeColorTextView_changColor = 1;
        /**
         * 改变结束下标
         */
        public static int ChangeColorTextView_changColorEndIndex = 2;
        /**
         * 改变开始下标
         */
        public static int ChangeColorTextView_changColorStartIndex = 3;
        public static int ChangeColorTextView_perShowDuration = 4;

        public static int ChangeColorTextView_startIndex = 5;

        /**
         * This attribute determine the border color.
         */
        public static int CircleImageView_civ_border_color = 0;
        /**
         * This attribute determine whether we should draw the border
         * to overlay the image.
         * Since the border is drawn around the inside circle, to 'overlay'
         * the image means that the image will have a transparent circle hole with a width of
         * BorderRadius.
         */
        public static int CircleImageView_civ_border_overlay = 1;
        /**
         * This attribute determine the width of the border.
         */
        public static int CircleImageView_civ_border_width = 2;
        /**
         * This attribute determine the background color of inside circle.
         */
        public static int CircleImageView_civ_fill_color = 3;
        /**
         * This attribute determine the RoundView's circleHeight
         */
        public static int CircleView_circleHeight = 0;

        /**
         * This attribute determine the RoundView's circleWidth
         */
        public static int CircleView_circleWidth = 1;
        public static int ClearEditText_cet_clear_src = 0;
        /**
         * 裁切的边框颜色
         */
        public static int ClipViewLayout_clipBorderColor = 0;
        /**
         * 裁切的边框宽度
         */
        public static int ClipViewLayout_clipBorderWidth = 1;
        /**
         * 裁切的类型
         */
        public static int ClipViewLayout_clipType = 2;
        public static int ClipViewLayout_mHorizontalPadding = 3;
        public static int ClipViewLayout_markColor = 4;
        public static int ClipViewLayout_scaleMinHeight = 5;
        public static int ClipViewLayout_scaleMinWidth = 6;
        public static int CodeView_drawable_left_show = 0;
        /**
         * 标题
         */
        public static int CommonKeyValueItem_ckviKey = 0;
        /**
         * 文字框
         */
        public static int CommonKeyValueItem_ckviTextRight = 1;
        /**
         * 值
         */
        public static int CommonKeyValueItem_ckviValue = 2;
        public static int CommonKeyValueItem_iconId = 3;
        public static int CommonShapeButton_corner = 0;
        public static int CommonShapeButton_normal_color = 1;
        public static int CommonShapeButton_press_color = 2;
        public static int CommonShapeButton_stroke_color = 3;
        public static int CommonShapeButton_stroke_width = 4;
        public static int CommonShapeLayout_cl_corner = 0;
        public static int CommonShapeLayout_cl_normal_color = 1;
        public static int CommonShapeLayout_cl_press_color = 2;
        public static int CommonShapeLayout_cl_stroke_color = 3;
        public static int CommonShapeLayout_cl_stroke_width = 4;
        /**
         * This attribute determine the RoundView's circleDiameter
         */
        public static int CompactStatusBar_circleDiameter = 0;
        /**
         * This attribute determine the RoundView's defaultBgColor
         */
        public static int CompactStatusBar_defualtBgColor = 1;

        public static int CompactStatusBar_defualtSubTitleColor = 2;

        public static int CompactStatusBar_defualtTextColor = 3;

        public static int CompactStatusBar_defualtTitleColor = 4;

        public static int CompactStatusBar_finishBgColor = 5;

        public static int CompactStatusBar_finishTextColor = 6;

        public static int CompactStatusBar_itemPaddingSize = 7;

        public static int CompactStatusBar_rankTextSize = 8;

        public static int CompactStatusBar_subTitletextSize = 9;

        public static int CompactStatusBar_textFinishSubTitleColor = 10;

        public static int CompactStatusBar_textFinishTitleColor = 11;

        public static int CompactStatusBar_titletextSize = 12;

        public static int CountDownAttribute_pageType = 0;
        /**
         * 是否拦截TouchEvent事件
         */
        public static int CustRelativeLayout_CustRelativeLayout_intercept = 0;
        /**
         * 设置码的数目
         */
        public static int CustomEditText_codeNumber = 0;
        /**
         * 验证码之间的空格
         */
        public static int CustomEditText_codeSpace = 1;

        public static int CustomEditText_focusDrawable = 2;

        public static int CustomEditText_lengthSide = 3;

        public static int CustomEditText_normalDrawable = 4;

        public static int CustomEditText_textColor = 5;

        public static int CustomEditText_textsize = 6;
        public static int CustomExpandRecyclerView_animateTime = 0;//动画播放时间
        public static int CustomExpandRecyclerView_distance = 1;

        /**
         * This attribute determine the bigCircle's color.
         */
        public static int CustomerProgress_centerCircleColor = 0;
        public static int CustomerProgress_centerCircleWidth = 1;

        public static int CustomerProgress_outCircleColor = 2;
        public static int CustomerProgress_outCircleWidth = 3;
        public static int CustomerProgress_progreeeColor = 4;
        public static int CustomerProgress_progressWidth = 5;


        public static int CustomerSeekBarForVoiceLog_log_textSize = 0;
        /**
         * Border color for the ImageView
         */
        public static int DashedPhotoView_img_border_color = 0;
        /**
         * Dashed Border type  --> solid or dashed
         */
        public static int DashedPhotoView_img_border_type = 1;
        /**
         * Border width for the ImageView
         */
        public static int DashedPhotoView_img_border_width = 2;
        public static int DigitalTimer_digitalTimerTextColor = 0;
        public static int DigitalTimer_digitalTimerTextSize = 1;


        public static int DiscussionAvatarView_isLastComplete = 0;


        /**
         * 是否显示动画(头像分割)
         */
        public static int DiscussionAvatarView_isShowAnimation = 1;


        /**
         * 圆角的尺寸
         */
        public static int DiscussionAvatarView_item_radius = 2;


        public static int DiscussionAvatarView_maxCount = 3;


        public static int DiscussionAvatarView_space = 4;


        /**
         * 设置最大展示的数目
         */
        public static int EasyPickerView_epvMaxShowNum = 0;
        /**
         * 文字的回收利用模式，可以回收，则拥有无限个appearing文字。
         */
        public static int EasyPickerView_epvRecycleMode = 1;
        /**
         * 文字颜色（设置类型为Color）
         */
        public static int EasyPickerView_epvTextColor = 2;
        /**
         * 上浮最大的倍数
         */
        public static int EasyPickerView_epvTextMaxScale = 3;
        /**
         * 文字最小的alpha值
         */
        public static int EasyPickerView_epvTextMinAlpha = 4;
        /**
         * 文字的内部padding
         */
        public static int EasyPickerView_epvTextPadding = 5;
        /**
         * 文字的大小（设置类型是dimension）
         */
        public static int EasyPickerView_epvTextSize = 6;

        public static int EasyPickerView_viewWidth = 7;
        public static int ExpandTextView_showLines = 0;
        public static int ExpandableTextView2_animAlphaStart = 0;
        public static int ExpandableTextView2_animDuration = 1;
        /**
         * 关闭时的指示器.
         */
        public static int ExpandableTextView2_collapseIndicator = 2;


        public static int ExpandableTextView2_expandCollapseToggleId = 3;

        /**
         * 展示的指示器.
         */
        public static int ExpandableTextView2_expandIndicator = 4;

        /**
         * 文本的点击状态
         */
        public static int ExpandableTextView2_expandToggleOnTextClick = 5;

        /**
         * Toggle开合的方式.
         */
        public static int ExpandableTextView2_expandToggleType = 6;

        /**
         * 可以扩展的文本.
         */
        public static int ExpandableTextView2_expandableTextId = 7;

        /**
         * this int attr--->折叠的指数.
         */
        public static int ExpandableTextView2_maxCollapsedLines = 8;

        public static int ExpandableTextView_etv_EllipsisHint = 0;

        public static int ExpandableTextView_etv_EnableToggle = 1;

        public static int ExpandableTextView_etv_GapToExpandHint = 2;

        public static int ExpandableTextView_etv_GapToShrinkHint = 3;

        /**
         * 初始值，展开或收起
         */
        public static int ExpandableTextView_etv_InitState = 4;

        public static int ExpandableTextView_etv_MaxLinesOnShrink = 5;

        public static int ExpandableTextView_etv_ToExpandHint = 6;

        public static int ExpandableTextView_etv_ToExpandHintColor = 7;

        public static int ExpandableTextView_etv_ToExpandHintColorBgPressed = 8;

        public static int ExpandableTextView_etv_ToExpandHintShow = 9;

        public static int ExpandableTextView_etv_ToShrinkHint = 10;

        public static int ExpandableTextView_etv_ToShrinkHintColor = 11;

        public static int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 12;

        public static int ExpandableTextView_etv_ToShrinkHintShow = 13;

        public static int FolderTextView_canFoldAgain = 0;
        /**
         * 展开第一行
         */
        public static int FolderTextView_foldLine = 1;

        public static int FolderTextView_foldText = 2;

        public static int FolderTextView_tailTextColor = 3;
        /**
         * 展开全部
         */
        public static int FolderTextView_unFoldText = 4;

        public static int FontSizeView_bigSize = 0;

        public static int FontSizeView_circleColor = 1;
        public static int FontSizeView_circleRadius = 2;
        public static int FontSizeView_defaultPosition = 3;
        public static int FontSizeView_lineColor = 4;
        public static int FontSizeView_lineWidth = 5;
        public static int FontSizeView_smallSize = 6;
        public static int FontSizeView_standerSize = 7;
        public static int FontSizeView_textFontColor = 8;
        public static int FontSizeView_totalCount = 9;

        public static int ImageViewFourThree_ratio_type = 0;
        /**
         * 增加到触摸有效区域的视图
         */
        public static int LargeTouchableAreaView_addition =0;

        /**
         * 向下拓展点击范围
         */
        public static int LargeTouchableAreaView_additionBottom =1;
        /**
         * 向左拓展点击范围
         */
        public static int LargeTouchableAreaView_additionLeft =2;
        /**
         * 向右拓展点击范围
         */
        public static int LargeTouchableAreaView_additionRight =3;
        /**
         * 向上拓展点击范围
         */
        public static int LargeTouchableAreaView_additionTop =4;



        public static int LimitEditView_limitMaxLength = 0;
        public static int MaxHeightFlexLayout_flex_max_height = 0;
        public static int MaxHeightRecyclerView_enableMaxHeight = 0;
        public static int MaxHeightRecyclerView_maxHeight = 1;
        public static int MoreTextStyle_lxText = 0;
        public static int MoreTextStyle_lxTextColor = 1;
        public static int MoreTextStyle_lxTextSize = 2;
        public static int MoreTextStyle_maxLine = 3;
        public static int MyCredentialsMask_maskBackgroundColor = 0;
        public static int MyCredentialsMask_maskCenterBoxColor = 1;
        public static int MyCredentialsMask_maskCenterBoxHeight = 2;
        /**
         * 中间的图片
         */
        public static int MyCredentialsMask_maskCenterBoxImage = 3;
        /**
         * 中间图片高度
         */
        public static int MyCredentialsMask_maskCenterBoxImageHeight = 4;
        /**
         * 中间图片左间距
         */
        public static int MyCredentialsMask_maskCenterBoxImageMarginLeft = 5;
        /**
         * 中间图片上间距
         */
        public static int MyCredentialsMask_maskCenterBoxImageMarginTop = 6;
        /**
         * 中间图片宽度
         */
        public static int MyCredentialsMask_maskCenterBoxImageWidth = 7;
        public static int MyCredentialsMask_maskCenterBoxRoundedCorners = 8;
        public static int MyCredentialsMask_maskCenterBoxStoke = 9;
        public static int MyCredentialsMask_maskCenterBoxWidth = 10;
        public static int MyOperationView_operationCenterContent = 0;
        public static int MyOperationView_operationCenterHint = 1;
        public static int MyOperationView_operationCenterHintTextColor = 2;
        public static int MyOperationView_operationCenterInputEnable = 3;
        public static int MyOperationView_operationCenterTextBold = 4;
        public static int MyOperationView_operationCenterTextColor = 5;
        public static int MyOperationView_operationCenterTextGravity = 6;
        public static int MyOperationView_operationCenterTextLength = 7;
        public static int MyOperationView_operationCenterTextSize = 8;
        public static int MyOperationView_operationLeftContent = 9;
        public static int MyOperationView_operationLeftHint = 10;
        public static int MyOperationView_operationLeftHintTextColor = 11;
        public static int MyOperationView_operationLeftTextBold = 12;
        public static int MyOperationView_operationLeftTextColor = 13;
        public static int MyOperationView_operationLeftTextLength = 14;
        public static int MyOperationView_operationLeftTextSize = 15;
        public static int MyOperationView_operationLeftWidth = 16;
        public static int MyOperationView_operationRightContent = 17;
        public static int MyOperationView_operationRightHint = 18;
        public static int MyOperationView_operationRightHintTextColor = 19;
        public static int MyOperationView_operationRightImage = 20;
        public static int MyOperationView_operationRightImageHeight = 21;
        public static int MyOperationView_operationRightImageWidth = 22;
        public static int MyOperationView_operationRightIntervalLineColor = 23;
        public static int MyOperationView_operationRightIntervalLineHeight = 24;
        public static int MyOperationView_operationRightTextBold = 25;
        public static int MyOperationView_operationRightTextColor = 26;
        public static int MyOperationView_operationRightTextLength = 27;
        public static int MyOperationView_operationRightTextSize = 28;
        public static int MyOperationView_operationRightWidth = 29;

        /**
         * This attribute determine the MySeekBar's maxProgress
         */
        public static int MySeekBar_mySeekBar_maxProgress = 0;
        /**
         * This attribute determine the MySeekBar's minProgress
         */
        public static int MySeekBar_mySeekBar_minProgress = 1;
        /**
         * This attribute determine the RoundView's mode
         */
        public static int MySeekBar_mySeekBar_mode = 2;
        /**
         * This attribute determine the RoundView's progress
         */
        public static int MySeekBar_mySeekBar_progress = 3;
        public static int MySeekBar_mySeekBar_progressMargin = 4;
        public static int MySeekBar_mySeekBar_progressTextColor = 5;
        public static int MySeekBar_mySeekBar_progressTextSize = 6;
        public static int MySeekBar_mySeekBar_showProgressMargin = 7;
        /**
         * This attribute determine the RoundView's mySeekBar_ShowProgressTestColor
         */
        public static int MySeekBar_mySeekBar_showProgressTextColor = 8;
        /**
         * This attribute determine the RoundView's mySeekBar_ShowProgressTextSize
         */
        public static int MySeekBar_mySeekBar_showProgressTextSize = 9;
        public static int MySeekBar_mySeekBar_slider = 10;
        public static int MySeekBar_mySeekBar_sliderHeight = 11;
        public static int MySeekBar_mySeekBar_sliderWidth = 12;
        /**
         * This attribute determine the MySeekBar's stripColor
         */
        public static int MySeekBar_mySeekBar_stripColor = 13;
        public static int MySeekBar_mySeekBar_stripHeight = 14;
        public static int MySeekBar_mySeekBar_stripRoundedCorners = 15;
        public static int OverlapLayout_overlapWidth = 0;
        public static int OverlapLayout_vertivalSpace = 1;
        public static int PlaceholderTextView_placeholderText = 0;
        public static int PraiseListView_item_color = 0;


        public static int PraiseListView_item_selector_color = 1;
        /**
         * 是模糊的半径
         */
        public static int PxBlurringView_blurRadius = 0;
        /**
         * 分割因子他的倍数
         */
        public static int PxBlurringView_downsampleFactor = 1;
        public static int PxBlurringView_overlayColor = 2;
        public static int RangeSelectView_android_textColor = 1;
        public static int RangeSelectView_android_textSize = 0;
        public static int RangeSelectView_end_graduation_offset = 2;
        public static int RangeSelectView_graduation_background = 3;
        public static int RangeSelectView_graduation_color = 4;
        public static int RangeSelectView_graduation_offset_line_one = 5;
        public static int RangeSelectView_graduation_offset_line_two = 6;
        public static int RangeSelectView_graduation_percentage = 7;
        public static int RangeSelectView_indicator = 8;
        public static int RangeSelectView_indicatorSpaceTop = 9;
        public static int RangeSelectView_indicator_text_color = 10;
        public static int RangeSelectView_indicator_text_size = 11;
        public static int RangeSelectView_start_graduation_offset = 12;
        public static int RangeSelectView_text_space = 13;
        public static int RangeSelectView_unit = 14;
        public static int RatingBarView_starCount = 0;
        public static int RatingBarView_starEmpty = 1;
        public static int RatingBarView_starFill = 2;
        public static int RatingBarView_starImageSize = 3;
        public static int RearFirstLinearlayout_rear_first = 0;
        public static int RecProgressLayout_rpl_current_progress = 0;
        public static int RecProgressLayout_rpl_orientation = 1;
        public static int RecProgressLayout_rpl_progress_bg_color = 2;
        public static int RecProgressLayout_rpl_progress_color = 3;
        public static int RecProgressLayout_rpl_progress_width = 4;
        public static int RecProgressLayout_rpl_start_point = 5;
        public static int RecProgressLayout_rpl_text_color = 6;
        public static int RecProgressLayout_rpl_text_size = 7;


        public static int RoundProgressBar_android_textColor = 1;


        public static int RoundProgressBar_android_textSize = 0;
        /**
         * This attribute determine the RoundProgressBar's boardWidth
         */
        public static int RoundProgressBar_boardWidth = 2;
        /**
         * This attribute determine the RoundProgressBar圆圈颜色
         */
        public static int RoundProgressBar_roundColor = 3;
        /**
         * This attribute determine the RoundProgressBar 画笔颜色
         */
        public static int RoundProgressBar_roundProgressColor = 4;

        public static int RoundProgressBar_style = 5;

        public static int RoundProgressBar_textIsDisplayable = 6;
        /**
         * This attribute determine the RoundView's circleSize
         */
        public static int RoundViewAttribute_circleSize = 0;
        /**
         * This attribute determine the RoundView== 的firstTextColor
         */
        public static int RoundViewAttribute_firstTextColor = 1;
        /**
         * This attribute determine the RoundView== 的firstTextSize
         */
        public static int RoundViewAttribute_firstTextTrySize = 2;
        /**
         * This attribute determine the RoundView== 的fullColor
         */
        public static int RoundViewAttribute_fullColor = 3;

        public static int RoundViewAttribute_maxProgress = 4;
        /**
         * This attribute determine the RoundView== 的normalColor
         */
        public static int RoundViewAttribute_normalColor = 5;
        public static int RoundViewAttribute_progressWordSize = 6;
        /**
         * This attribute determine the RoundView== 的secondTextColor
         */
        public static int RoundViewAttribute_secondTextColor = 7;
        /**
         * This attribute determine the RoundView== 的secondTextSize
         */
        public static int RoundViewAttribute_secondTextTrySize = 8;
        public static int RoundViewAttribute_showProgress = 9;
        /**
         * This attribute determine the RoundView== 的thirdTextColor
         */
        public static int RoundViewAttribute_thirdTextColor = 10;
        /**
         * This attribute determine the RoundView== 的thirdTextSize
         */
        public static int RoundViewAttribute_thirdTextTrySize = 11;
        /**
         * This attribute determine the RoundView== 的 typeSize
         */
        public static int RoundViewAttribute_typeWordSize = 12;


        public static int RoundViewAttribute_viewName = 13;


        public static int ScrollWidget_animateDuration = 0;


        public static int ScrollWidget_contentView = 1;
        public static int ScrollWidget_defualtHeight = 2;
        public static int ScrollWidget_defualtMinHeight = 3;
        public static int ScrollWidget_maxTopDistance = 4;


        /**
         * 需要根据手势变量比例进行改变的View的开始大小
         */
        public static int ScrollWidget_needChangeHeightView = 5;


        /**
         * 由于坐标轴不会随着statusbar和坐标轴进行移动,因此需要指定一个根布局,让坐标轴随着根布局移动,而不是自身移动
         */
        public static int ScrollWidget_needMoveView = 6;


        public static int ScrollWidget_tabLayoutSrc = 7;


        public static int ScrollWidget_topImgHeight = 8;


        public static int ScrollWidget_touchMoveView = 9;



        public static int SeekBarIndicated_indicator_paddingBottom = 0;
        public static int SeekBarIndicated_indicator_paddingLeft = 1;
        public static int SeekBarIndicated_indicator_paddingRight = 2;
        public static int SeekBarIndicated_indicator_paddingTop = 3;
        public static int SeekBarIndicated_indicator_src = 4;
        public static int SeekBarIndicated_indicator_text = 5;
        public static int SeekBarIndicated_indicator_textCenterHorizontal = 6;
        public static int SeekBarIndicated_indicator_textCenterVertical = 7;
        public static int SeekBarIndicated_indicator_textColor = 8;
        public static int SeekBarIndicated_indicator_textMarginBottom = 9;
        public static int SeekBarIndicated_indicator_textMarginLeft = 10;
        public static int SeekBarIndicated_indicator_textMarginRight = 11;
        public static int SeekBarIndicated_indicator_textMarginTop = 12;
        public static int SeekBarIndicated_indicator_textStyle = 13;
        public static int SeekBarIndicated_seekbar_marginBottom = 14;
        public static int SeekBarIndicated_seekbar_marginLeft = 15;
        public static int SeekBarIndicated_seekbar_marginRight = 16;
        public static int SeekBarIndicated_seekbar_marginTop = 17;
        public static int SeekBarIndicated_seekbar_max = 18;
        public static int SeekBarIndicated_seekbar_min = 19;
        public static int SeekBarIndicated_seekbar_progressDrawable = 20;
        public static int SeekBarIndicated_seekbar_sideMarks = 21;
        public static int SeekBarIndicated_seekbar_thumb = 22;
        public static int SpiderView_spider_arv_radius = 0;
        public static int SpiderView_spider_base_value_color = 1;
        public static int SpiderView_spider_line_color = 2;
        public static int SpiderView_spider_line_count = 3;
        public static int SpiderView_spider_max_value = 4;
        public static int SpiderView_spider_min_value = 5;
        public static int SpiderView_spider_num = 6;
        public static int SpiderView_spider_title_color = 7;
        public static int SpiderView_spider_title_size = 8;
        public static int SpiderView_spider_title_tip_color = 9;
        public static int SpiderView_spider_title_tip_size = 10;
        public static int SpiderView_spider_value_size = 11;
        public static int SpiderView_spider_value_text_color = 12;
        public static int SpiderView_spider_value_text_size = 13;
        public static int StatusBar_grayColor = 0;
        public static int StatusBar_greenColor = 1;
        public static int StatusBar_textGrayColor = 2;
        public static int StatusBar_textGreenColor = 3;
        public static int StatusBar_textSize = 4;
        public static int StatusBar_type = 5;
        public static int StrokeTextView_endColor = 0;
        public static int StrokeTextView_innerColor = 1;
        public static int StrokeTextView_innerLineWidth = 2;
        public static int StrokeTextView_isGradientColor = 3;
        public static int StrokeTextView_outerColor = 4;
        public static int StrokeTextView_outlineWidth = 5;
        public static int StrokeTextView_shadowLayer = 6;
        public static int StrokeTextView_startColor = 7;
        public static int UnitEditText_unitMaxLength = 0;
        public static int UnitEditText_unitText = 1;
        public static int VideoScrollWidget_vAnimateDuration = 0;
        public static int VideoScrollWidget_vContentView = 1;
        public static int VideoScrollWidget_vDefualtHeight = 2;
        public static int VideoScrollWidget_vDefualtMinHeight = 3;
        public static int VideoScrollWidget_vMaxTopDistance = 4;
        /**
         * 需要根据手势变量比例进行改变的View的开始大小
         */
        public static int VideoScrollWidget_vNeedChangeHeightView = 5;
        public static int VideoScrollWidget_vNeedMoveView = 6;
        /**
         * 需要根据手势变量比例进行改变的View
         */
        public static int VideoScrollWidget_vNeedScaleView = 7;
        public static int VideoScrollWidget_vTabLayoutSrc = 8;
        public static int VideoScrollWidget_vTopImgHeight = 9;
        /**
         * 随着手势移动的View(如果有ScrollView,坐标轴就不好移动,需要指定ScrollView的id)
         */
        public static int VideoScrollWidget_vTouchMoveView = 10;
        public static int WeekView_week_color = 0;
        public static int WeekView_week_size = 1;
        public static int WeekView_week_str = 2;
        public static int chartView_bgcolor = 0;
        public static int chartView_interval = 1;
        public static int chartView_isScroll = 2;
        public static int chartView_linecolor = 3;
        public static int chartView_xylinecolor = 4;
        public static int chartView_xylinewidth = 5;
        public static int chartView_xytextcolor = 6;
        public static int chartView_xytextsize = 7;
        public static int wheelview_dividerColor = 0;
        public static int wheelview_gravity = 1;
        public static int wheelview_textColorCenter = 2;
        public static int wheelview_textColorOut = 3;
        public static int wheelview_textSize1 = 4;
        public static int[] AddLeadingItem = { 2130969284, 2130969935, 2130970026 };
        public static int[] AspectSizeSurfaceView = { 2130969039, 2130969040 };
        public static int[] AspectSizeView = { 2130968651, 2130968652 };
        public static int[] AutoScaleTextView = { 2130969483 };
        public static int[] AutoScrollViewPager = { 2130969226, 2130969227, 2130969541, 2130969691, 2130969712 };
        public static int[] AutoWidthImageView = { 2130968628, 2130969653 };
        public static int[] AvatarImageView = { 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626,
                2130968627 };
        public static int[] BaseCircleIndicator = { 2130968782, 2130968783, 2130968784, 2130968785, 2130968786,
                2130968787, 2130968788, 2130968789, 2130968790 };
        public static int[] BottomNavigationView = { 2130968671, 2130968993, 2130969255, 2130969258, 2130969260,
                2130969261, 2130969265, 2130969277, 2130969278, 2130969279, 2130969296, 2130969297, 2130969474 };
        public static int[] CalendarView = { 2130968728, 2130968729, 2130968730, 2130968861, 2130968862, 2130968863,
                2130968864, 2130968914, 2130968915, 2130968916, 2130968917, 2130968928, 2130968929, 2130968930,
                2130968935, 2130968936, 2130968959, 2130968960, 2130969408, 2130969468, 2130969469, 2130969470,
                2130969471, 2130969472, 2130969486, 2130969487, 2130969488, 2130969489, 2130969496, 2130969497,
                2130969498, 2130969580, 2130969581, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686,
                2130969709, 2130969713, 2130969714, 2130969715, 2130969742, 2130969743, 2130969744, 2130969745,
                2130969751, 2130969752, 2130969863, 2130970041, 2130970042, 2130970043, 2130970045, 2130970046,
                2130970048, 2130970050, 2130970051, 2130970052, 2130970053, 2130970075, 2130970076, 2130970077,
                2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085,
                2130970086, 2130970087, 2130970088, 2130970089, 2130970090, 2130970091 };
        public static int[] ChangeColorTextView = { 2130968745, 2130968746, 2130968747, 2130968748, 2130969608,
                2130969832 };
        public static int[] CircleImageView = { 2130968799, 2130968800, 2130968801, 2130968802 };
        public static int[] CircleView = { 2130968794, 2130968797 };
        public static int[] ClearEditText = { 2130968743 };
        public static int[] ClipViewLayout = { 2130968814, 2130968815, 2130968816, 2130969412, 2130969413, 2130969677,
                2130969678 };
        public static int[] CodeView = { 2130968985 };
        public static int[] CommonKeyValueItem = { 2130968803, 2130968804, 2130968805, 2130969204 };
        public static int[] CommonShapeButton = { 2130968891, 2130969540, 2130969636, 2130969845, 2130969846 };
        public static int[] CommonShapeLayout = { 2130968806, 2130968807, 2130968808, 2130968809, 2130968810 };
        public static int[] CompactStatusBar = { 2130968793, 2130968942, 2130968945, 2130968946, 2130968947, 2130969083,
                2130969086, 2130969264, 2130969649, 2130969849, 2130969926, 2130969927, 2130969975 };
        public static int[] CountDownAttribute = { 2130969597 };
        public static int[] CustRelativeLayout = { 2130968576 };
        public static int[] CustomEditText = { 2130968829, 2130968830, 2130969113, 2130969378, 2130969539, 2130969920,
                2130969940 };
        public static int[] CustomExpandRecyclerView = { 2130968643, 2130968962 };
        public static int[] CustomerProgress = { 2130968741, 2130968742, 2130969582, 2130969583, 2130969639, 2130969642 };
        public static int[] CustomerSeekBarForVoiceLog = { 2130969405 };
        public static int[] DashedPhotoView = { 2130969214, 2130969215, 2130969216 };
        public static int[] DigitalTimer = { 2130968957, 2130968958 };
        public static int[] DiscussionAvatarView = { 2130969250, 2130969254, 2130969281, 2130969459, 2130969758 };
        public static int[] EasyPickerView = { 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015,
                2130969016, 2130970032 };
        public static int[] ExpandTextView = { 2130969735 };
        public static int[] ExpandableTextView2 = { 2130968640, 2130968641, 2130968833, 2130969042, 2130969043,
                2130969044, 2130969045, 2130969046, 2130969458 };
        public static int[] ExpandableTextView = { 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
                2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
                2130969038 };
        public static int[] FolderTextView = { 2130968732, 2130969114, 2130969115, 2130969892, 2130970009 };
        public static int[] FontSizeView = { 2130968692, 2130968791, 2130968795, 2130968938, 2130969383, 2130969386,
                2130969754, 2130969821, 2130969928, 2130969984 };
        public static int[] ImageViewFourThree = { 2130969654 };
        public static int[] LargeTouchableAreaView = { 2130968616, 2130968617, 2130968618, 2130968619, 2130968620 };
        public static int[] LimitEditView = { 2130969382 };
        public static int[] MaxHeightFlexLayout = { 2130969092 };
        public static int[] MaxHeightRecyclerView = { 2130968998, 2130969460 };
        public static int[] MoreTextStyle = { 2130969409, 2130969410, 2130969411, 2130969462 };
        public static int[] MyCredentialsMask = { 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
                2130969420, 2130969421, 2130969422, 2130969423, 2130969424 };
        public static int[] MyOperationView = { 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
                2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
                2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
                2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579 };
        public static int[] MySeekBar = { 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516,
                2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524,
                2130969525, 2130969526 };
        public static int[] OverlapLayout = { 2130969587, 2130970029 };
        public static int[] PlaceholderTextView = { 2130969624 };
        public static int[] PraiseListView = { 2130969280, 2130969282 };
        public static int[] PxBlurringView = { 2130968693, 2130968971, 2130969589 };
        public static int[] RangeSelectView = { 16842901, 16842904, 2130969006, 2130969140, 2130969141, 2130969142,
                2130969143, 2130969144, 2130969219, 2130969225, 2130969242, 2130969243, 2130969833, 2130969939,
                2130970010 };
        public static int[] RatingBarView = { 2130969822, 2130969823, 2130969824, 2130969825 };
        public static int[] RearFirstLinearlayout = { 2130969655 };
        public static int[] RecProgressLayout = { 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673,
                2130969674, 2130969675 };
        public static int[] RoundProgressBar = { 16842901, 16842904, 2130968694, 2130969665, 2130969667, 2130969847,
                2130969933 };
        public static int[] RoundViewAttribute = { 2130968796, 2130969088, 2130969089, 2130969135, 2130969464,
                2130969538, 2130969643, 2130969695, 2130969696, 2130969738, 2130969945, 2130969946, 2130970008,
                2130970031 };
        public static int[] ScrollWidget = { 2130968642, 2130968887, 2130968943, 2130968944, 2130969465, 2130969532,
                2130969533, 2130969877, 2130969983, 2130969987 };
        public static int[] SeekBarIndicated = { 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
                2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707,
                2130969708 };
        public static int[] SpiderView = { 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765,
                2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773 };
        public static int[] StatusBar = { 2130969146, 2130969147, 2130969929, 2130969930, 2130969936, 2130970007 };
        public static int[] StrokeTextView = { 2130968999, 2130969245, 2130969246, 2130969249, 2130969584, 2130969585,
                2130969718, 2130969826 };
        public static int[] UnitEditText = { 2130970011, 2130970012 };
        public static int[] VideoScrollWidget = { 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020,
                2130970021, 2130970022, 2130970023, 2130970024, 2130970025 };
        public static int[] WeekView = { 2130970044, 2130970047, 2130970049 };
        public static int[] chartView = { 2130968691, 2130969248, 2130969253, 2130969388, 2130970068, 2130970069,
                2130970070, 2130970071 };
        public static int[] wheelview = { 2130968964, 2130969145, 2130969922, 2130969923, 2130969937 };
    }

    public static final class xml {
        private xml() {}

        /**
         * provider分享指定访问的路径
         */
        public static int app_file_paths = 2131951616;

        /**
         * provider分享指定访问的路径
         */
        public static int file_provider_paths = 2131951617;
    }
}
