/*
 * Builds a closed outline inside a rectangle from four edge segments, each produced by the top,
 * right, bottom or left edge treatment into a reusable ShapePath and placed by its own matrix. A
 * first pass fills each segment and works out where it sits. A second pass joins the segments in
 * that order and bridges the gap after each one with a straight piece. When a handler is given, it
 * also records every segment and bridge into the handler's ShapeState. Bridges that overlap a
 * segment go into a separate path that is unioned in at the end.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.shape.treatment.EdgeTreatment;
import app.ui.behavior.ClickHandler;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    /**
     * Per-side segment paths, index 0 top, 1 right, 2 bottom, 3 left; the edge treatments refill
     * them on each build, so one builder must not run two builds at once.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    /**
     * Places each segment on the rectangle: it rotates by ((i + 1) % 4) * 90 degrees, then
     * translates to that side's anchor corner.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * Origin for the bridge after each segment: the segment's mapped end point, with the same
     * rotation as the segment.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path clipEdgePath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath tempCorner = new ShapePath();
    public final float[] tempCoords = new float[2];
    public final float[] tempCoords2 = new float[2];
    public final Path cornerPathBuffer = new Path();
    public final Path intersectPathBuffer = new Path();
    /**
     * Final and set to true by the only constructor, so every bridge goes through the overlap
     * test.
     */
    public final boolean intersectionEnabled;

    public ShapePathBuilder() {
        this.intersectionEnabled = true;
        for (int index = 0; index < 4; index++) {
            this.cornerPaths[index] = new ShapePath();
            this.edgeTransforms[index] = new Matrix();
            this.cornerTransforms[index] = new Matrix();
        }
    }

    public final void buildPath(UnitStateProvider shapeAppearance, float size, RectF bounds, ClickHandler handler, Path path) {
        int edgeIndex;
        path.rewind();
        Path clipEdge = this.clipEdgePath;
        clipEdge.rewind();
        Path rect = this.rectPath;
        rect.rewind();
        rect.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            // Index i picks the corner whose length the edge path uses: 0 top right, 1 bottom
            // right, 2 bottom left, 3 top left.
            ProgressDrawableView cornerTreatment = (i != 1) ? (i != 2) ? (i != 3) ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
            EdgeTreatment edgeTreatment = (i != 1) ? (i != 2) ? (i != 3) ? shapeAppearance.topEdge : shapeAppearance.leftEdge : shapeAppearance.bottomEdge : shapeAppearance.rightEdge;
            ShapePath corner = this.cornerPaths[i];
            edgeTreatment.getClass();
            edgeTreatment.getEdgePath(size, cornerTreatment.getCornerLength(bounds), corner);
            // The angle is the next index times 90, so top gets 90, right 180, bottom 270 and left
            // 0.
            int next = (i + 1) % 4;
            float angle = next * 90;
            this.edgeTransforms[i].reset();
            PointF point = this.tempPoint;
            // Anchors: the top segment at top right, right at bottom right, bottom at bottom left,
            // left at top left.
            if (i == 1) {
                point.set(bounds.right, bounds.bottom);
            } else if (i == 2) {
                point.set(bounds.left, bounds.bottom);
            } else if (i != 3) {
                point.set(bounds.right, bounds.top);
            } else {
                point.set(bounds.left, bounds.top);
            }
            this.edgeTransforms[i].setTranslate(point.x, point.y);
            this.edgeTransforms[i].preRotate(angle);
            ShapePath corner2 = this.cornerPaths[i];
            this.tempCoords[0] = corner2.endX;
            this.tempCoords[1] = corner2.endY;
            this.edgeTransforms[i].mapPoints(this.tempCoords);
            this.cornerTransforms[i].reset();
            this.cornerTransforms[i].setTranslate(this.tempCoords[0], this.tempCoords[1]);
            this.cornerTransforms[i].preRotate(angle);
        }
        for (edgeIndex = 0; edgeIndex < 4; edgeIndex++) {
            float[] coords = this.tempCoords;
            ShapePath corner3 = this.cornerPaths[edgeIndex];
            coords[0] = corner3.startX;
            coords[1] = corner3.startY;
            this.edgeTransforms[edgeIndex].mapPoints(coords);
            // The first segment opens the outline; each later one is joined by a straight line
            // from wherever the path currently ends to its own mapped start.
            if (edgeIndex == 0) {
                path.moveTo(coords[0], coords[1]);
            }
            else {
                path.lineTo(coords[0], coords[1]);
            }
            this.cornerPaths[edgeIndex].appendTo(this.edgeTransforms[edgeIndex], path);
            if (handler != null) {
                ShapePath corner4 = this.cornerPaths[edgeIndex];
                Matrix matrix = this.edgeTransforms[edgeIndex];
                BitSet bitSet = ((ShapeState) handler.state).edgeFlags;
                corner4.getClass();
                // Bits 0 to 3 track the four segments and bits 4 to 7 the four bridges; each
                // recorded item has its bit cleared.
                bitSet.set(edgeIndex, false);
                ShadowOperation[] edgeDataIntersections = ((ShapeState) handler.state).edgeData;
                corner4.setAngle(corner4.angle);
                // The operation list and matrix are copied because cornerPaths and edgeTransforms
                // are reused on the next build.
                edgeDataIntersections[edgeIndex] = new EdgeData(new ArrayList(corner4.operations), new Matrix(matrix));
            }
            int nextIndex = (edgeIndex + 1) % 4;
            coords = this.tempCoords;
            ShapePath corner5 = this.cornerPaths[edgeIndex];
            coords[0] = corner5.endX;
            coords[1] = corner5.endY;
            this.edgeTransforms[edgeIndex].mapPoints(coords);
            float[] coords2 = this.tempCoords2;
            ShapePath corner6 = this.cornerPaths[nextIndex];
            coords2[0] = corner6.startX;
            coords2[1] = corner6.startY;
            this.edgeTransforms[nextIndex].mapPoints(coords2);
            // The bridge length is the distance from this segment's mapped end to the next
            // segment's mapped start, less 0.001 and never below zero; the next segment wraps from
            // 3 to 0. Ends at (90, 0) and (100, 10) give about 14.141.
            float distance = Math.max((float) Math.hypot(coords[0] - coords2[0], coords[1] - coords2[1]) - 0.001f, 0.0f);
            float[] coords3 = this.tempCoords;
            ShapePath corner7 = this.cornerPaths[edgeIndex];
            coords3[0] = corner7.endX;
            coords3[1] = corner7.endY;
            this.edgeTransforms[edgeIndex].mapPoints(coords3);
            if (edgeIndex == 1 || edgeIndex == 3) {
                Math.abs(bounds.centerX() - this.tempCoords[0]);
            } else {
                Math.abs(bounds.centerY() - this.tempCoords[1]);
            }
            ShapePath tempCorner = this.tempCorner;
            tempCorner.setAngles(0.0f, 270.0f, 0.0f);
            (edgeIndex != 1 ? edgeIndex != 2 ? edgeIndex != 3 ? shapeAppearance.innerTopRight : shapeAppearance.innerTopLeft : shapeAppearance.innerBottomLeft : shapeAppearance.innerBottomRight).getClass();
            // The bridge ends at (distance, 0) in its own frame, and cornerTransforms maps that
            // frame relative to the segment's end and rotation.
            tempCorner.lineTo(distance, 0.0f);
            Path product = this.cornerPathBuffer;
            product.reset();
            tempCorner.appendTo(this.cornerTransforms[edgeIndex], product);
            if (this.intersectionEnabled) {
                int currentIndex = edgeIndex;
                // A bridge that overlaps this segment or the next is kept out of the main outline
                // and added to clipEdge as a new contour at its mapped start; otherwise it
                // continues the main path.
                if (isEdgeVisible(product, currentIndex) ||
                        isEdgeVisible(product, nextIndex)) {

                    product.op(product, rect, Path.Op.DIFFERENCE);

                    this.tempCoords[0] = tempCorner.startX;
                    this.tempCoords[1] = tempCorner.startY;
                    this.cornerTransforms[edgeIndex].mapPoints(this.tempCoords);
                    clipEdge.moveTo(this.tempCoords[0], this.tempCoords[1]);
                    tempCorner.appendTo(this.cornerTransforms[edgeIndex], clipEdge);
                } else {
                    tempCorner.appendTo(this.cornerTransforms[edgeIndex], path);
                }
            }
            else {
                tempCorner.appendTo(this.cornerTransforms[edgeIndex], path);
            }
            if (handler != null) {
                Matrix matrix = this.cornerTransforms[edgeIndex];
                ((ShapeState) handler.state).edgeFlags.set(edgeIndex + 4, false);
                ShadowOperation[] cornerDataIntersections = ((ShapeState) handler.state).cornerData;
                tempCorner.setAngle(tempCorner.angle);
                cornerDataIntersections[edgeIndex] = new EdgeData(new ArrayList(tempCorner.operations),
                        new Matrix(matrix));
            }
        }
        // The union runs only when at least one bridge went into clipEdge.
        path.close();
        clipEdge.close();
        if (!clipEdge.isEmpty()) {
            path.op(clipEdge, Path.Op.UNION);
        }
    }

    /**
     * Tests whether the given path overlaps segment edgeIndex as placed on the rectangle. The path
     * is replaced in place by its intersection with that segment, and the result is true when the
     * intersection's bounds have positive width and height, so callers lose the original contents
     * of the path they pass in.
     */
    public final boolean isEdgeVisible(Path path, int edgeIndex) {
        Path intersectPath = this.intersectPathBuffer;
        intersectPath.reset();
        this.cornerPaths[edgeIndex].appendTo(this.edgeTransforms[edgeIndex], intersectPath);

        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        intersectPath.computeBounds(rectF, true);
        path.op(intersectPath, Path.Op.INTERSECT);
        RectF bounds = rectF;

        path.computeBounds(bounds, true);

        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }
}
