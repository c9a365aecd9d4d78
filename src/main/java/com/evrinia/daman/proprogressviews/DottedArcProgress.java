/*
 * Draws six short arcs, ten degrees each, on one circle centred in the view, giving a ring of dots
 * between 30 and 190 degrees. Radius and colour come from XML attributes read once in the
 * constructor. The start angles live in six public int fields that the static getters and setters
 * read and write. The constructor posts a runnable built around this view, and onDraw paints
 * whatever the angle fields hold at that moment.
 */
package com.evrinia.daman.proprogressviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DottedArcProgress extends View {

    public Paint paint= new Paint();

    /**
     * Start angles in degrees; Canvas measures them clockwise from the three o'clock position, so
     * 90 is straight down.
     */
    public int dotAngle1=30,dotAngle2=60,dotAngle3=90,dotAngle4=120,dotAngle5=150,dotAngle6=180;

    public RectF rectF=new RectF();

    /**
     * Sweep in degrees shared by all six dots; 10 makes the first dot span 30 to 40 degrees.
     */
    public int dotSweep=10;

    public float dotRadius;

    public int dotColor;

    public Runnable r=new DottedArcRunnable(this);

    public DottedArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);

        final TypedArray array=context.getTheme().obtainStyledAttributes(attrs,R.styleable.DottedArcProgress,0,0);
        try {
            // getDimension converts the XML value to pixels; the fallback 50f is used as pixels as
            // it stands.
            dotRadius=array.getDimension(R.styleable.DottedArcProgress_dots_radius,50f);
            dotColor=array.getColor(R.styleable.DottedArcProgress_dots_color, Color.parseColor("#5C6BC0"));
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            // Runs whether or not reading threw, so the TypedArray is always recycled.
            array.recycle();
        }
        // post queues r on the view's message queue instead of running it now, so it runs after
        // the constructor returns.
        post(r);
    }

    // Static accessors for the dot angles
    public static int getDotAngle1(DottedArcProgress progress) {
        return progress.dotAngle1;
    }

    public static int getDotAngle2(DottedArcProgress progress) {
        return progress.dotAngle2;
    }

    public static int getDotAngle3(DottedArcProgress progress) {
        return progress.dotAngle3;
    }

    public static int getDotAngle4(DottedArcProgress progress) {
        return progress.dotAngle4;
    }

    public static int getDotAngle5(DottedArcProgress progress) {
        return progress.dotAngle5;
    }

    public static int getDotAngle6(DottedArcProgress progress) {
        return progress.dotAngle6;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dotColor);
        paint.setStrokeWidth(7f);

        // Square bounds of side 2*dotRadius centred in the view, with width and height halved by
        // integer division; a 300 by 200 view with radius 50 gives left 100, top 50, right 200,
        // bottom 150.
        rectF.set((getWidth()/2) -dotRadius,((getHeight()/2)-dotRadius),(getWidth()/2)+dotRadius,((getHeight()/2)+dotRadius));
        // useCenter is false, so only the arc is stroked, not a wedge to the centre.
        canvas.drawArc(rectF,dotAngle1,dotSweep,false,paint);

        rectF.set((getWidth()/2) -dotRadius,((getHeight()/2)-dotRadius),(getWidth()/2)+dotRadius,((getHeight()/2)+dotRadius));
        canvas.drawArc(rectF,dotAngle2,dotSweep,false,paint);

        rectF.set((getWidth()/2) -dotRadius,((getHeight()/2)-dotRadius),(getWidth()/2)+dotRadius,((getHeight()/2)+dotRadius));
        canvas.drawArc(rectF,dotAngle3,dotSweep,false,paint);

        rectF.set((getWidth()/2) -dotRadius,((getHeight()/2)-dotRadius),(getWidth()/2)+dotRadius,((getHeight()/2)+dotRadius));
        canvas.drawArc(rectF,dotAngle4,dotSweep,false,paint);

        rectF.set((getWidth()/2) -dotRadius,((getHeight()/2)-dotRadius),(getWidth()/2)+dotRadius,((getHeight()/2)+dotRadius));
        canvas.drawArc(rectF,dotAngle5,dotSweep,false,paint);

        rectF.set((getWidth()/2) -dotRadius,((getHeight()/2)-dotRadius),(getWidth()/2)+dotRadius,((getHeight()/2)+dotRadius));
        canvas.drawArc(rectF,dotAngle6,dotSweep,false,paint);
    }

    /**
     * Each setter stores the angle and returns it unchanged without invalidating, so the new angle
     * shows only at the next draw.
     */
    public static int setDotAngle1(DottedArcProgress progress, int dotAngle1) {
        progress.dotAngle1 = dotAngle1;
        return dotAngle1;
    }

    public static int setDotAngle2(DottedArcProgress progress, int dotAngle2) {
        progress.dotAngle2 = dotAngle2;
        return dotAngle2;
    }

    public static int setDotAngle3(DottedArcProgress progress, int dotAngle3) {
        progress.dotAngle3 = dotAngle3;
        return dotAngle3;
    }

    public static int setDotAngle4(DottedArcProgress progress, int dotAngle4) {
        progress.dotAngle4 = dotAngle4;
        return dotAngle4;
    }

    public static int setDotAngle5(DottedArcProgress progress, int dotAngle5) {
        progress.dotAngle5 = dotAngle5;
        return dotAngle5;
    }

    public static int setDotAngle6(DottedArcProgress progress, int dotAngle6) {
        progress.dotAngle6 = dotAngle6;
        return dotAngle6;
    }
}
