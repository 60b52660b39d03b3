/*
 * Finds, on one text line, the first or last character segment whose rectangle satisfies a
 * caller's predicate against a selection box, handling mixed left-to-right and right-to-left text.
 * It first measures the left and right edges of every character, then splits the line into bidi
 * runs and walks them in an order set by reverse. In each run that overlaps the box horizontally,
 * it binary-searches for the character at the box edge. It then groups characters into segments
 * through RunIndex and tests one rectangle per segment.
 */
package app.misc;

import android.graphics.RectF;
import android.text.Layout;

import java.text.Bidi;

import app.builder.RequestBuilder;
import app.checks.DhHelper;
import app.dispatch.DispatchLambda;
import app.measure.LineMeasurer;
import app.ranges.IntProgression;
import jf.IntRange;
import app.segments.RunIndex;
import app.textlayout.LayoutInfo;
import app.textlayout.RunSegment;

public abstract class TextLayoutHighlighter {

    /**
     * Reads a character's right-edge slot from the array, which holds two slots per character. For
     * example, index 5 with globalStart 3 reads slot 5, the right edge of the third character.
     */
    public static final float getCharX(int char_index, int globalStart, float[] widthCharBounds) {
        return widthCharBounds[((char_index - globalStart) * 2) + 1];
    }

    /**
     * Returns the start offset of the first matching segment when reverse is true. When reverse is
     * false, it returns the exclusive end offset of the last matching segment. It returns -1 for
     * an empty line or when no segment passes the predicate.
     */
    public static final int collectSelectionRects(
            LayoutInfo layoutInfo,
            Layout internalLayout,
            RequestBuilder requestBuilder,
            int line,
            RectF selectionBounds,
            RunIndex runIndex,
            DispatchLambda predicate,
            boolean reverse) {
        int top = internalLayout.getLineTop(line);
        int bottom = internalLayout.getLineBottom(line);
        int lineStart = internalLayout.getLineStart(line);
        int lineEnd = internalLayout.getLineEnd(line);
        // An empty line has nothing to measure, so -1 is returned before allocating.
        if (lineStart == lineEnd) {
            return -1;
        }
        // Two floats per character: a line from offset 10 up to 14 holds 4 characters and gets 8
        // slots.
        int fontAdvanceMeasurementStripSize = (lineEnd - lineStart) * 2;
        float[] widths = new float[fontAdvanceMeasurementStripSize];
        Layout layout = layoutInfo.layout;
        int startOffset = layout.getLineStart(line);
        // Measuring runs to the paragraph end taken from layoutInfo, not to lineEnd from
        // internalLayout. The check below guards that every measured offset still has two slots.
        int endOffset = layoutInfo.paragraphEnd(line);
        if (fontAdvanceMeasurementStripSize < (endOffset - startOffset) * 2) {
            DhHelper.require("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
        }
        LineMeasurer measurer = new LineMeasurer(layoutInfo);
        // Layout reports 1 for a left-to-right paragraph.
        boolean ltrParagraph = layout.getParagraphDirection(line) == 1;
        // Each character takes two slots: its left edge followed by its right edge.
        int slot = 0;
        for (; startOffset < endOffset; startOffset++) {
            boolean isRtlCharAt = layout.isRtlCharAt(startOffset);
            float left;
            float right;
            // An RTL character takes its right edge from its own offset and its left edge from
            // offset + 1; an LTR character does the reverse. The last argument is true only when
            // the character's direction matches the paragraph's.
            if (ltrParagraph && !isRtlCharAt) {
                left = measurer.measure(startOffset, false, false, true);
                right = measurer.measure(startOffset + 1, true, true, true);
            } else if (ltrParagraph && isRtlCharAt) {
                right = measurer.measure(startOffset, false, false, false);
                left = measurer.measure(startOffset + 1, true, true, false);
            } else if (isRtlCharAt) {
                right = measurer.measure(startOffset, false, false, true);
                left = measurer.measure(startOffset + 1, true, true, true);
            } else {
                left = measurer.measure(startOffset, false, false, false);
                right = measurer.measure(startOffset + 1, true, true, false);
            }
            widths[slot] = left;
            widths[slot + 1] = right;
            slot += 2;
        }
        // Bidi runs come from the layout held in requestBuilder.startTimeValue, using that
        // layout's own bounds for this line.
        Layout bidiLayout = (Layout) requestBuilder.startTimeValue;
        int runLineStart = bidiLayout.getLineStart(line);
        int runLineEnd = bidiLayout.getLineEnd(line);
        int bidiRunAt = requestBuilder.bidiRunAt(runLineStart, false);
        int bidiBaseOf = requestBuilder.bidiBaseOf(bidiRunAt);
        Bidi bidiAt = requestBuilder.bidiAt(bidiRunAt);
        Bidi createLineBidi;
        RunSegment[] logicalRuns;
        // Offsets passed to createLineBidi are relative to the base of the Bidi covering the line
        // start. For example, with base 100 and a line from 120 to 150, it is called with 20 and
        // 50.
        if (bidiAt != null && (createLineBidi = bidiAt.createLineBidi(runLineStart - bidiBaseOf, runLineEnd - bidiBaseOf)) != null) {
            int runCount = createLineBidi.getRunCount();
            logicalRuns = new RunSegment[runCount];
            for (int i = 0; i < runCount; i++) {
                // Run bounds of a line Bidi start at 0 for the line, so adding runLineStart makes
                // them absolute. An odd embedding level marks a right-to-left run.
                logicalRuns[i] = new RunSegment(createLineBidi.getRunStart(i) + runLineStart, createLineBidi.getRunLimit(i) + runLineStart, createLineBidi.getRunLevel(i) % 2 == 1);
            }
        } else {
            // Without bidi data, the whole line is one run whose direction is that of its first
            // character.
            logicalRuns = new RunSegment[]{new RunSegment(runLineStart, runLineEnd, bidiLayout.isRtlCharAt(runLineStart))};
        }
        IntProgression progression;
        // When reverse is true, runs are walked from index 0 upward; when false, from the last
        // index down to 0. With three runs, that is 0, 1, 2 versus 2, 1, 0.
        if (reverse) {
            progression = new IntRange(0, logicalRuns.length - 1, 1);
        } else {
            int lastIndex = logicalRuns.length - 1;
            progression = new IntProgression(lastIndex, 0, -1);
        }
        int runPos = progression.first;
        int lastRun = progression.last;
        int step = progression.step;
        if (step > 0 && runPos <= lastRun || step < 0 && lastRun <= runPos) {
            while (true) {
                RunSegment run = logicalRuns[runPos];
                boolean rtl = run.rtl;
                int start = run.start;
                int end = run.end;
                float runLeft;
                // For an RTL run, the visual left edge is the left slot of its last character and
                // the right edge is the right slot of its first character. An LTR run uses its
                // first character's left slot and its last character's right slot.
                if (rtl) {
                    runLeft = widths[(end - 1 - lineStart) * 2];
                } else {
                    runLeft = widths[(start - lineStart) * 2];
                }
                float runRight;
                if (rtl) {
                    runRight = getCharX(start, lineStart, widths);
                } else {
                    runRight = getCharX(end - 1, lineStart, widths);
                }
                float left = selectionBounds.left;
                // Breaking out of this block on a match skips the reset of start to -1, so the
                // offset found reaches the return below.
                search: {
                    if (reverse) {
                        // Look for the first matching segment from the start of the run.
                        if (runRight >= left) {
                            float right = selectionBounds.right;
                            if (runLeft <= right) {
                                int hit;
                                // If the box covers the run's leading edge (the left edge for LTR,
                                // the right edge for RTL), the hit is the run's first character
                                // and no search is needed.
                                if (!rtl && left <= runLeft || rtl && right >= runRight) {
                                    hit = start;
                                } else {
                                    int high = end;
                                    int low = start;
                                    // Halves the range until high and low are adjacent. For LTR
                                    // the hit is low, the character whose left edge is at or
                                    // before box.left; for RTL it is high. Example: an LTR run
                                    // from 0 to 4 with left edges 0, 10, 20 and 30, and box.left
                                    // 15. mid 2 has 20 > 15, so high becomes 2; mid 1 has 10, so
                                    // low becomes 1; the hit is 1.
                                    while (high - low > 1) {
                                        int mid = (high + low) / 2;
                                        float midX = widths[(mid - lineStart) * 2];
                                        if (!rtl && midX > selectionBounds.left || rtl && midX < selectionBounds.right) {
                                            high = mid;
                                            continue;
                                        }
                                        low = mid;
                                    }
                                    hit = rtl ? high : low;
                                }
                                // runOf(hit) serves as the exclusive end of the segment and
                                // startOf of that end as its start; -1 means there is no segment.
                                int segmentEnd = runIndex.runOf(hit);
                                if (segmentEnd != -1) {
                                    int segmentStart = runIndex.startOf(segmentEnd);
                                    // The segment must begin before the run ends; it is then
                                    // clipped to the run on both sides.
                                    if (segmentStart < end) {
                                        if (segmentStart >= start) {
                                            start = segmentStart;
                                        }
                                        if (segmentEnd > end) {
                                            segmentEnd = end;
                                        }
                                        // Every candidate rectangle spans the full line height;
                                        // only left and right change from segment to segment.
                                        RectF rectF = new RectF(0.0f, top, 0.0f, bottom);
                                        while (true) {
                                            rectF.left = rtl ? widths[(segmentEnd - 1 - lineStart) * 2] : widths[(start - lineStart) * 2];
                                            float rectRight;
                                            if (rtl) {
                                                rectRight = getCharX(start, lineStart, widths);
                                            } else {
                                                // segmentEnd is exclusive, so it is lowered to the
                                                // segment's last character before reading that
                                                // character's right edge.
                                                segmentEnd--;
                                                rectRight = getCharX(segmentEnd, lineStart, widths);
                                            }
                                            rectF.right = rectRight;
                                            // A true result stops the search, and the current
                                            // segment start becomes the result.
                                            if ((Boolean) predicate.invoke(rectF, selectionBounds)) {
                                                break search;
                                            }
                                            // Otherwise the search moves to the following segment,
                                            // stopping when there is none or it starts at or past
                                            // the run end.
                                            start = runIndex.nextOf(start);
                                            if (start == -1 || start >= end) {
                                                break;
                                            }
                                            segmentEnd = runIndex.runOf(start);
                                            if (segmentEnd > end) {
                                                segmentEnd = end;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when no segment in this run matched.
                        start = -1;
                    } else {
                        // Look for the last matching segment from the end of the run.
                        searchBackward: {
                            if (runRight >= left) {
                                float right = selectionBounds.right;
                                if (runLeft <= right) {
                                    int hit;
                                    // If the box covers the run's trailing edge, the hit is the
                                    // run's last character.
                                    if (!rtl && right >= runRight || rtl && left <= runLeft) {
                                        hit = end - 1;
                                    } else {
                                        int high = end;
                                        int low = start;
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float midX = widths[(mid - lineStart) * 2];
                                            // Same halving as above, but compared with box.right
                                            // for LTR and box.left for RTL.
                                            if (!rtl && midX > selectionBounds.right || rtl && midX < selectionBounds.left) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        hit = rtl ? high : low;
                                    }
                                    // startOf(hit + 1) serves as the segment start and runOf of
                                    // that start as its end; -1 means there is no segment.
                                    int segmentStart = runIndex.startOf(hit + 1);
                                    if (segmentStart != -1) {
                                        int segmentEnd = runIndex.runOf(segmentStart);
                                        // The segment must end after the run starts; it is clipped
                                        // to the run, and end itself is narrowed.
                                        if (segmentEnd > start) {
                                            if (segmentStart < start) {
                                                segmentStart = start;
                                            }
                                            if (segmentEnd <= end) {
                                                end = segmentEnd;
                                            }
                                            RectF rectF = new RectF(0.0f, top, 0.0f, bottom);
                                            while (true) {
                                                rectF.left = rtl ? widths[(end - 1 - lineStart) * 2] : widths[(segmentStart - lineStart) * 2];
                                                rectF.right = rtl ? getCharX(segmentStart, lineStart, widths) : getCharX(end - 1, lineStart, widths);
                                                // A match leaves end at the segment's exclusive end,
                                                // which becomes the result.
                                                if ((Boolean) predicate.invoke(rectF, selectionBounds)) {
                                                    break searchBackward;
                                                }
                                                // Otherwise the search steps back to the previous
                                                // segment, stopping when none remains or it ends at
                                                // or before the run start.
                                                end = runIndex.prevOf(end);
                                                if (end == -1 || end <= start) {
                                                    break;
                                                }
                                                segmentStart = runIndex.startOf(end);
                                                if (segmentStart < start) {
                                                    segmentStart = start;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            end = -1;
                        }
                        // Copying end into start lets the single check below serve both
                        // directions.
                        start = end;
                    }
                }
                if (start >= 0) {
                    return start;
                }
                // The last run in the order has been tried without a match.
                if (runPos == lastRun) {
                    return -1;
                }
                runPos += step;
            }
        }
        return -1;
    }
}
