/*
 * Moves the six dot angles held on a DottedArcProgress forward by step degrees, wrapping at 360,
 * then redraws the view and posts itself again. One post is enough to keep the animation going on
 * the view's thread.
 */
package com.evrinia.daman.proprogressviews;

/**
 * Turns the six dots of a DottedArcProgress a step on each run and runs again after a frame's
 * delay, for as long as the view's message queue runs it.
 */
public class DottedArcRunnable implements Runnable {

	/**
	 * Static, so changing step or frameMillis changes every running animation at once.
	 */
	public static int step = 6;
	public static long frameMillis = 30;

	public DottedArcProgress progress;

	public DottedArcRunnable(DottedArcProgress progress) {
		this.progress = progress;
	}

	@Override
	public void run() {
		// The modulo keeps each angle in 0..359; with step 6, an angle of 354 becomes 0.
		DottedArcProgress.setDotAngle1(progress, (DottedArcProgress.getDotAngle1(progress) + step) % 360);
		DottedArcProgress.setDotAngle2(progress, (DottedArcProgress.getDotAngle2(progress) + step) % 360);
		DottedArcProgress.setDotAngle3(progress, (DottedArcProgress.getDotAngle3(progress) + step) % 360);
		DottedArcProgress.setDotAngle4(progress, (DottedArcProgress.getDotAngle4(progress) + step) % 360);
		DottedArcProgress.setDotAngle5(progress, (DottedArcProgress.getDotAngle5(progress) + step) % 360);
		DottedArcProgress.setDotAngle6(progress, (DottedArcProgress.getDotAngle6(progress) + step) % 360);
		progress.invalidate();
		// Reposting is what keeps the loop going. Nothing here stops it, so it runs until the
		// queue drops this callback.
		progress.postDelayed(this, frameMillis);
	}
}
