/*
 * Draws audio levels as vertical bars and keeps several resolutions of them for zooming. setData
 * runs computeLevels, which smooths the levels inside the current selection, normalizes them
 * through a histogram to 0..1 and builds five levels of detail. onDraw lazily calls buildBars to
 * turn the current level into pixel heights plus random jitter. Zooming, new data and text scale
 * clear barHeights so the next draw rebuilds them. scrollOffset and the selection are bar indices
 * of the current level, doubled or halved on each zoom step. A resetState of 1 drops the data on
 * the next draw.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.AudioWaveData;

import java.util.Random;

public class WaveformView extends View {
    private Paint accentPaint;
    private Paint dividerPaint;
    private Paint selectedPaint;
    private Paint normalPaint;
    private Paint grayPaint;
    private Paint dashedPaint;
    private Paint backgroundPaint;
    private Paint textPaint;

    /**
     * Set to 1 to make the next onDraw drop the data and draw only the center line; onDraw then
     * puts it back to 0.
     */
    private int resetState = 0;

    /**
     * 音频数据
     */
    private AudioWaveData data;
    private int sampleRate;
    private int frameSize;

    private int pendingLevel ; // 需要绘制的级别

    private float textScale;

    private Random random = new Random(6);

    /**
     * 已显示的x轴像素宽度，用于拖动
     */
    private int scrollOffset;
    /**
     * 选中区域的像素起始值，终止值
     */
    private int selectionStart;
    /**
     * Height removed from the wave area in onDraw, half of it used as top padding, so the center
     * line stays at about height/2: height 200 and offset 40 give 20 + 80 = 100.
     */
    private int verticalOffset;
    /**
     * Exclusive end: onDraw highlights bars with start <= index < end, and computeLevels reads
     * levels from start to end - 1.
     */
    private int selectionEnd;
    /**
     * Becomes true once computeLevels has built the tables, which happens only when the data
     * supplies levels.
     */
    private boolean dataReady;

    private int[] levelSampleCounts; // 各个级别数据的元素个数
    /**
     * Worked values: 2 at level 0, 1 at level 1, then 0.5 and so on; the time and pixel
     * conversions multiply by the current entry.
     */
    private double[] levelScales; // 各个级别数据的缩放比例
    private double[][] levelData; // 各个级别的数据，注意，该数据不是直接用于UI呈现，作为中间数据在buildBars()会生成UI呈现的数据
    private int zoomLevel; // 当前用的第几级的数据，0级是元素最多、最精细的数据，1到N逐级粗糙

    private int barCount;
    public int getBarCount() {
        return barCount;
    }

    public void setBarCount(int c) {
        this.barCount = c;
    }

    public int getResetState() {
        return resetState;
    }

    public void setResetState(int resetState) {
        this.resetState = resetState;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    Paint placeholderPaint; // 占位画笔
    private float baseScale;

    private int[] barHeights; // 最后呈现的每个bar的高度
    /**
     * Random extra pixels per bar, parallel to barHeights and rebuilt with it; a bar grows by the
     * jitter above and below center.
     */
    private Float[] barJitter;

    /**
     * Stays 0 until computeLevels sets it to 5, so canZoomIn is false before levels exist.
     */
    private int levelCount; // 多级数据的级别数

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);

        accentPaint = new Paint();
        accentPaint.setColor(Color.rgb(246, 131, 126));
        accentPaint.setAntiAlias(true);
        setBackgroundColor(getResources().getColor(R.color.black_transparent));

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(false);
        dividerPaint.setColor(getResources().getColor(R.color.divider_color));

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(false);
        selectedPaint.setColor(getResources().getColor(R.color.version_3_color));

        normalPaint = new Paint();
        normalPaint.setAntiAlias(false);
        normalPaint.setColor(getResources().getColor(R.color.white));

        grayPaint = new Paint();
        grayPaint.setAntiAlias(false);
        grayPaint.setColor(getResources().getColor(R.color.gray));

        dashedPaint = new Paint();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(1.5f);
        // Dashes of 3 px drawn and 2 px skipped.
        dashedPaint.setPathEffect(new DashPathEffect(new float[] { 3, 2 }, 0));
        dashedPaint.setColor(getResources().getColor(R.color.version_3_bg));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(false);
        backgroundPaint.setColor(getResources().getColor(R.color.version_3_bg));

        textPaint = new Paint();
        textPaint.setTextSize(12f);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setShadowLayer(2, 1, 1, getResources().getColor(R.color.white));

        data = null;
        levelSampleCounts = null;
        levelData = null;
        barHeights = null;
        scrollOffset = 0;
        pendingLevel = -1;
        selectionStart = 0;
        selectionEnd = 0;
        textScale = 1.0f;
        dataReady = false;
    }

    public boolean hasData() {
        return data != null;
    }

    /**
     * Requires non-null data and selectionEnd >= selectionStart, since the tables are sized by end
     * minus start; the initial 0..0 selection gives empty levels.
     */
    public void setData(AudioWaveData data) {
        this.data = data;
        sampleRate = data.getSampleRate();
        frameSize = data.getFrameSize();

        computeLevels();
        // Cleared after computeLevels so the next onDraw builds bars for the newly chosen zoom
        // level.
        barHeights = null;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Moves one step at a time so the selection and scroll are rescaled at each step; the target
     * must lie within 0..levelCount-1, the range the steps can reach.
     */
    public void setZoomLevel(int zoomLevel) {
        while (this.zoomLevel > zoomLevel) {
            zoomOut();
        }
        while (this.zoomLevel < zoomLevel) {
            zoomIn();
        }
    }

    public boolean canZoomOut() {
        return zoomLevel > 0;
    }

    /**
     * Moves to the finer level with twice the samples, doubling the selection and keeping the
     * horizontal center fixed: width 400 and scroll 100 give (100 + 200) * 2 - 200 = 400.
     */
    public void zoomOut() {
        if (!canZoomOut()) {
            return;
        }
        zoomLevel--;
        selectionStart *= 2;
        selectionEnd *= 2;

        barHeights = null;
        scrollOffset = (scrollOffset + getMeasuredWidth() / 2) * 2 - getMeasuredWidth() / 2;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        invalidate();
    }

    public boolean canZoomIn() {
        return zoomLevel < (levelCount - 1);
    }

    /**
     * Moves to the coarser level with half the samples; integer halving turns selection 7..13 into
     * 3..6, and width 400 with scroll 400 gives (400 + 200) / 2 - 200 = 100.
     */
    public void zoomIn() {
        if (!canZoomIn()) {
            return;
        }
        zoomLevel++;

        selectionStart = selectionStart / 2;
        selectionEnd = selectionEnd / 2;

        scrollOffset = (scrollOffset + getMeasuredWidth() / 2) / 2 - getMeasuredWidth() / 2;
        // Clamped at 0 when the centering would scroll before the first bar.
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }

        barHeights = null;
        invalidate();
    }

    /**
     * Bar count at the current level; it throws while computeLevels has not yet built the tables.
     */
    public int getLevelSampleCount() {
        return levelSampleCounts[zoomLevel];
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to nearest; unlike
     * toScaledPixels, no level scale is applied.
     */
    public int toPixels(double time) {
        return (int) (1.0 * time * sampleRate / frameSize + 0.5);
    }

    public int toScaledPixels(double time) {
        return (int) (levelScales[zoomLevel] * time * sampleRate / frameSize + 0.5);
    }

    /**
     * Since levelScales[0] is 2, the factors of two cancel, leaving dataLength * frameSize /
     * sampleRate whatever the zoom level.
     */
    public double computeScale(int measuredWidth) {
        double factor = (double) (data.getDataLength() * 2.0f) * frameSize / (levelScales[0] * sampleRate);
        return factor;
    }

    /**
     * With sampleRate 8000, frameSize 400 and scale 2, 1000 ms gives 2 * 8000000 / 400000 = 40;
     * pixelsToTime maps 40 back to 1000.
     */
    public int timeToPixels(int milliSecond) {
        return (int) (levelScales[zoomLevel] * (milliSecond * 1.0 * sampleRate) / (1000.0 * frameSize) + 0.5);
    }

    public int pixelsToTime(int pixel) {
        return (int) (pixel * (1000.0 * frameSize) / (levelScales[zoomLevel] * sampleRate) + 0.5);
    }

    /**
     * Milliseconds for the whole data, the same at every zoom level: dataLength 400, frameSize 400
     * and sampleRate 8000 give 20000.
     */
    public int getMaxTime() {
        double scale = levelScales[zoomLevel];
        return (int) (data.getDataLength() * 1.0f * (1000.0 * frameSize) / sampleRate + 0.5);
    }

    /**
     * Stores the values as given, without rescaling or redrawing; onDraw compares them with bar
     * indices of the current level.
     */
    public void setSelectionRange(int startTime, int endTime, int scrollTo) {
        selectionStart = startTime;
        selectionEnd = endTime;
        scrollOffset = scrollTo;
    }

    public int getSelectionStart() {
        return selectionStart;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setPendingLevel(int l) {
        pendingLevel = l;
    }

    /**
     * The size is truncated to whole pixels, e.g. scale 1.3 gives 15 rather than 15.6.
     */
    public void setTextScale(float fontScale) {
        barHeights = null;

        textScale = fontScale;
        textPaint.setTextSize((int) (12 * fontScale));
        invalidate();
    }

    /**
     * onDraw passes indices relative to scrollOffset, so the first visible bar sits at x 0; width
     * 400 with 800 samples places bar 10 at x 5.
     */
    protected void drawBar(Canvas canvas, int barOffs, float topY, float bottomY, Paint paint) {
        int count = getLevelSampleCount();
        float binDist = ((float) getMeasuredWidth()) / count;
        canvas.drawLine((int)(barOffs * binDist), topY, (int)(binDist * barOffs), bottomY, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        final int paddingTop = verticalOffset / 2;
        final int waveHeight = height - verticalOffset;

        Paint dPaint = new Paint();
        dPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawLine(0, paddingTop + (waveHeight * 0.5f), width, paddingTop + (waveHeight * 0.5f), dPaint);
        // A reset clears the data and draws nothing more this frame; later frames take the no-data
        // path until setData is called.
        if(resetState ==1){
            data = null;
            resetState = 0;
        }else if (data == null) { // 等待数据装载
            Paint p = new Paint();
            p.setColor(getResources().getColor(R.color.white));
            canvas.drawLine(0, paddingTop + (waveHeight * 0.5f), width, paddingTop + (waveHeight * 0.5f), p);

            placeholderPaint = new Paint();
            placeholderPaint.setColor(getResources().getColor(R.color.white));

            return;
        } else {
            if (barHeights == null) {
                buildBars();
            }

            int offset = scrollOffset;
            // Bars run from scrollOffset to the end of the level; an offset past the end makes
            // this negative and the loop draws nothing.
            int numSamples = barHeights.length - offset;

            int centerY = height / 2;
            for (int i = 0; i < numSamples; ++i) {
                Paint paint;
                if (i + offset >= selectionStart && i + offset < selectionEnd) {
                    paint = selectedPaint;
                } else {
                    paint = normalPaint;
                }
                paint.setColor(getResources().getColor(paint == selectedPaint ? R.color.version_3_color : R.color.white));
                paint.setStrokeWidth(2);

                // A bar spans its height plus jitter above center and the same plus one pixel
                // below: height 30, jitter 2 and center 100 run from y 68 to 133.
                drawBar(canvas, i, centerY - barHeights[i + offset] - barJitter[i + offset], centerY + 1 + barHeights[i + offset] + barJitter[i + offset], paint);
            }
        }
    }

    /**
     * 对音频数据进行预处理，快速、准确的得到每个bar的高度。
     * 即每个bar是屏幕上一条像素线
     */
    private void computeLevels() {

        // Only levels from selectionStart to selectionEnd - 1 are used; when the data has no
        // levels, the tables and dataReady stay unchanged.
        int ssnum = getSelectionEnd() - getSelectionStart();
        int[] levels = data.getLevels();

        double[] smoothedLevels = new double[ssnum];
        if (levels != null) {
            if (ssnum == 1) {
                smoothedLevels[0] = levels[getSelectionStart()];
            } else if (ssnum == 2) {
                smoothedLevels[0] = levels[getSelectionStart()];
                smoothedLevels[1] = levels[getSelectionStart() + 1];
            } else if (ssnum > 2) {
                // A three-point moving average with two-point means at both ends, e.g. levels 3,
                // 6, 9 smooth to 4.5, 6, 7.5.
                smoothedLevels[0] = levels[getSelectionStart()] / 2.0 + levels[getSelectionStart() + 1] / 2.0;
                for (int i = 1; i < ssnum - 1; i++) {
                    smoothedLevels[i] = levels[getSelectionStart() + i - 1] / 3.0 + levels[getSelectionStart() + i] / 3.0 + levels[getSelectionStart() + i + 1] / 3.0;
                }
                smoothedLevels[ssnum - 1] = levels[getSelectionStart() + ssnum - 2] / 2.0 + levels[getSelectionStart() + ssnum - 1] / 2.0;
            }
            // Starting at 1 keeps scaling at 1 unless some value exceeds 255; a peak of 510 would
            // halve every value into 0..255.
            double maxLevel = 1;
            for (int i = 0; i < ssnum; i++) {
                if (smoothedLevels[i] > maxLevel)
                    maxLevel = smoothedLevels[i];
            }

            double scaling = maxLevel > 255 ? (255.0 / maxLevel) : 1;

            int[] histogram = new int[256];
            double dataHeight = 0;
            for (int i = 0; i < ssnum; i++) {
                int ind = (int) (smoothedLevels[i] * scaling);
                if (ind < 0)   ind = 0;
                if (ind > 255) ind = 255;

                if (ind > dataHeight)
                    dataHeight = ind;
                histogram[ind]++;
            }

            // "minHeight" is the height cutoff for the lowest 5% of the values.
            // It will be subtracted out as a background level.
            double minHeight = 0;
            int total = 0;
            // Counts bins upward until 5% of values are covered; with fewer than 20 values ssnum /
            // 20 is 0, so minHeight stays 0.
            while (minHeight < 255 && total < ssnum / 20) {
                total += histogram[(int) minHeight];
                minHeight++;
            }

            // "maxHeight" is the height level of the top 1% of the values.
            // It will be scaled to the maximum output range.
            double maxHeight = dataHeight;
            total = 0;
            // Walks down from the highest used bin until 1% of values lie above; with fewer than
            // 100 values, maxHeight stays at dataHeight.
            while (maxHeight > 2 && total < ssnum / 100) {
                total += histogram[(int) maxHeight];
                maxHeight--;
            }

            // 波形高度过小时提高上限以求好看
            if (maxHeight <= 50) {
                // Quiet input gets a raised ceiling: a top of 40 becomes 80, 100 becomes 142 and
                // 200 becomes 210.
                maxHeight = 80;
            } else if (maxHeight < 120) {
                maxHeight = 142;
            } else {
                maxHeight += 10;
            }

            double[] bitmapHeights = new double[ssnum];
            double bitmapRange = maxHeight - minHeight;
            for (int i = 0; i < ssnum; i++) {
                double pixelHeight = (smoothedLevels[i] * scaling - minHeight) / bitmapRange;
                if (pixelHeight < 0) {
                    pixelHeight = 0;
                }
                if (pixelHeight > 1) {
                    pixelHeight = 1;
                }
                // Squaring flattens low values against peaks: a value halfway between minHeight
                // and maxHeight ends at 0.25.
                bitmapHeights[i] = pixelHeight * pixelHeight;
            }

            levelCount = 5;
            levelSampleCounts = new int[levelCount];
            levelScales = new double[levelCount];
            levelData = new double[levelCount][];

            // 以下是5级多粒度数据的核心
            levelSampleCounts[0] = 2 * ssnum;
            System.out.println("ssnum" + ssnum);
            // Level 0 inserts the mean of each neighbour pair before every height, the first being
            // half the first height, so 0.2, 0.6 become 0.1, 0.2, 0.4, 0.6.
            levelScales[0] = 1.0 * 2;
            levelData[0] = new double[levelSampleCounts[0]];
            if (ssnum > 0) {
                levelData[0][0] = bitmapHeights[0] * 0.5;
                levelData[0][1] = bitmapHeights[0];
            }
            for (int i = 1; i < ssnum; i++) {
                levelData[0][2 * i] = 0.5 * (bitmapHeights[i - 1] + bitmapHeights[i]);
                levelData[0][2 * i + 1] = bitmapHeights[i];
            }

            levelSampleCounts[1] = ssnum;
            levelData[1] = new double[levelSampleCounts[1]];
            levelScales[1] = 1.0;
            for (int j = 0; j < levelSampleCounts[1]; j++) {
                levelData[1][j] = bitmapHeights[j];
            }

            // Each coarser level averages neighbour pairs of the one below and halves its scale;
            // an odd count drops the last sample, so 5 give 2.
            for (int i = 2; i < levelCount; i++) {
                levelSampleCounts[i] = levelSampleCounts[i - 1] / 2;
                levelData[i] = new double[levelSampleCounts[i]];
                levelScales[i] = levelScales[i - 1] / 2;
                for (int j = 0; j < levelSampleCounts[i]; j++) {
                    levelData[i][j] = 0.5 * (levelData[i - 1][j * 2] + levelData[i - 1][j * 2 + 1]);
                }
            }

            // Longer selections start coarser, e.g. 2000 values start at level 2, which holds 1000
            // bars.
            if (ssnum > 5000) {
                zoomLevel = 3;
            } else if (ssnum > 1000) {
                zoomLevel = 2;
            } else if (ssnum > 300) {
                zoomLevel = 1;
            } else {
                zoomLevel = 0;
            }

            dataReady = true;
        }
    }

    /**
     * 根据已计算好的多级粗细不同的波形数据，构造最终用于显示的波形数据
     */
    private void buildBars() {
        // This needs a measured view: height 200 gives halfHeight 99, so a level of 0.5 becomes a
        // 49-pixel bar.
        int halfHeight = (getMeasuredHeight()) / 2 - 1;

        // Make barHeights. This is the height of each bar on the screen.
        int numBars = levelSampleCounts[zoomLevel];
        barHeights = new int[numBars];
        // A new unseeded Random means the jitter differs on every rebuild, such as after each
        // zoom.
        Random random = new Random();
        barJitter = new Float[numBars];


        for (int j = 0; j < numBars; j++) {
            barHeights[j] = (int) (levelData[zoomLevel][j] * halfHeight);
            // A float below 1 times an int from 0 to 4 gives jitter in [0, 4), exactly 0 whenever
            // nextInt returns 0.
            Float jitter = random.nextFloat() * random.nextInt(5) ;
            barJitter[j] = jitter;
        }
    }
}
