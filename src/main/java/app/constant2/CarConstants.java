/*
 * Shared int and String constants for vehicle features: numeric option, type and flag codes, their
 * one-character text forms, empty-text defaults, and the plate-type identifiers that VehicleConfig
 * places into its plate list with an order index.
 */
package app.constant2;

/**
 * 车辆相关常量
 */
public class CarConstants {

    public static final int SERVICE_ENABLED  = 2;
    public static final int SERVICE_DISABLED = 2;
    public static final int FIRST_LEVEL      = 1;

    /**
     * Text forms of 1 through 5. A String never equals an Integer, so callers comparing text codes
     * must use this set and not the int constants below.
     */
    public static final String STRING_ONE     = "1";
    public static final String STRING_TWO     = "2";
    public static final String STRING_THREE   = "3";
    public static final String STRING_FOUR    = "4";
    public static final String STRING_FIVE    = "5";

    /**
     * Option codes are declared out of numeric order. Their values run from -2 to 4, and no option
     * here has the value zero.
     */
    public static final int THIRD_OPTION        = 3;
    public static final int NEGATIVE_TWO        = -2;
    public static final int SECOND_OPTION       = 2;
    public static final int FIRST_OPTION        = 1;
    public static final int NEGATIVE_ONE        = -1;
    public static final int FOURTH_OPTION       = 4;

    /**
     * Type codes cover only 1, 2, 3, 6 and 7, so 4 and 5 have no named type constant here.
     */
    public static final int TYPE_ONE            = 1;
    public static final int TYPE_TWO            = 2;
    public static final int TYPE_THREE          = 3;
    public static final int TYPE_SIX            = 6;
    public static final int TYPE_SEVEN          = 7;

    /**
     * Holds flag values -1, 0 and 1 as one group, apart from the ONE_FLAG group further down,
     * which uses the same three values under other names.
     */
    public static final int NEG_ONE_FLAG_B      = -1;
    public static final int ZERO_FLAG_C         = 0;
    public static final int ONE_FLAG_B          = 1;

    public static final String EMPTY_TEXT       = "";
    public static final int    DEFAULT_FLAG_ONE = 1;
    public static final int    MODE_ZERO        = 0;
    public static final int    DEFAULT_ZERO     = 0;
    public static final int    CODE_ONE         = 1;

    // =====================================================================
    // 车牌类型
    // =====================================================================
    public static final String BLUE_PLATE                 = "BLUE";
    /**
     * VehicleConfig.plateTypes adds these in the order BLUE, GREEN_WHITE_GRADIENT, YELLOW,
     * BLUE_WHITE, BLUE_WHITE_GRADIENT with indexes 0 to 4, which is not the order declared here.
     */
    public static final String YELLOW_PLATE               = "YELLOW";
    public static final String GREEN_WHITE_GRADIENT_PLATE = "GREEN_WHITE_GRADIENT";
    public static final String BLUE_WHITE_GRADIENT_PLATE  = "BLUE_WHITE_GRADIENT";
    public static final String BLUE_WHITE_PLATE           = "BLUE_WHITE";

    public static final String TWO_TEXT           = "2";
    public static final String EMPTY_DESC         = "";
    public static final String EMPTY_LABEL        = "";
    public static final String EMPTY_ORDER_STATUS = "";
    public static final String EMPTY_TAG          = "";
    public static final String EMPTY_HINT         = "";
    public static final String FLAG_TEXT_ONE      = "1";
    public static final String FLAG_TEXT_TWO      = "2";

    public static final int    ONE_FLAG             = 1;
    public static final int    ZERO_FLAG            = 0;
    public static final int    NEG_ONE_FLAG         = -1;
    public static final int    NEG_ONE_FLAG_ALT     = -1;
    public static final int    ZERO_FLAG_ALT        = 0;
    public static final int    ONE_FLAG_ALT         = 1;
    public static final int    ZERO_FLAG_B          = 0;
    public static final int    THREE_FLAG           = 3;
}
