package unnamed;

import pandora.trficcnrl.R;

/**
 * The attributes of DottedArcProgress, from the declare-styleable in res/values/attrs.xml.
 */
public class Styleable {

	public static final int[] DottedArcProgress = R.styleable.DottedArcProgress;
	public static final int DottedArcProgress_dots_radius = R.styleable.DottedArcProgress_dots_radius;
	public static final int DottedArcProgress_dots_color = R.styleable.DottedArcProgress_dots_color;
}
