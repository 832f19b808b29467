/*
 * Combines a paging source and a paging event listener with a static type-projection helper. The
 * three-argument constructor rejects a configuration in which no further loading could start; the
 * other constructors and setInitialKey ignore their arguments. createInitialKey and getLoadedCount
 * return fixed values, since the class holds no state. computeProjection is independent of the
 * rest and chooses how to project an erased type parameter from the kind and flexibility of its
 * type attribute.
 */
package rx.operators;

import android.animation.ValueAnimator;

import androidx.fragment.app.b0_2;

import descriptors.TypeContext;

import java.util.Collection;

import d5.PagingSource;
import extractor.LoadParams;
import extractor.PagingKey;
import extractor.RefreshKeyResult;

import types.KotlinType;
import types.SimpleType;
import types.TypeAttribute;
import types.TypeParameterEraser;
import types.TypeProjection;
import types.TypeUtils;
import types.Variance;

import javatypes.Flexibility;
import javatypes.JavaTypeAttribute;

import resolve.DescriptorUtils;

import d8.NullChecks;

import events.PagingEventListener;

public final class PagingSourceAdapter implements PagingSource, PagingEventListener {

    public PagingSourceAdapter(
        int pageSize,
        int prefetchDistance,
        boolean enablePlaceholders
    ) {
        // Only enablePlaceholders false together with prefetchDistance 0 is rejected. For example,
        // false with 1 passes, and so does true with 0; pageSize is not checked.
        if (!enablePlaceholders && prefetchDistance == 0) {
            throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in PagingData, so either placeholders must be enabled, or prefetch distance must be > 0.");
        }
    }

    public PagingSourceAdapter(int[] presentProviders, ValueAnimator registration) {

    }

    public PagingSourceAdapter() {

    }

    public static TypeProjection computeProjection(TypeContext parameter, TypeAttribute typeAttr, TypeParameterEraser typeParameterUpperBoundEraser, KotlinType erasedUpperBound) {
        NullChecks.checkParameter(typeAttr, "typeAttr");
        NullChecks.checkParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
        NullChecks.checkParameter(erasedUpperBound, "erasedUpperBound");
        // An attribute that is not a JavaTypeAttribute always yields an out-projection of the
        // erased upper bound.
        if (!(typeAttr instanceof JavaTypeAttribute)) {
            Variance variance = Variance.OUT_VARIANCE;
            return new TypeProjection(erasedUpperBound, variance);
        }
        JavaTypeAttribute attributes = (JavaTypeAttribute) typeAttr;
        // Non-raw attributes are forced to INFLEXIBLE, so the FLEXIBLE_LOWER_BOUND case is reached
        // only for raw attributes.
        if (!attributes.raw) {
            attributes = attributes.withFlexibility(Flexibility.INFLEXIBLE);
        }
        TypeProjection projection;
        switch (attributes.flexibility) {
            case FLEXIBLE_LOWER_BOUND:
                {
                    Variance variance = Variance.INVARIANT;
                    projection = new TypeProjection(erasedUpperBound, variance);
                    break;
                }
            case FLEXIBLE_UPPER_BOUND:
            case INFLEXIBLE:
                {
                    // If the parameter's variance does not allow the out position, the projection
                    // is invariant over the built-ins default type rather than the erased bound.
                    if (!parameter.getVariance().getAllowsOutPosition()) {
                        Variance variance = Variance.INVARIANT;
                        SimpleType defaultType = DescriptorUtils.getBuiltIns(parameter).getDefaultType();
                        projection = new TypeProjection(defaultType, variance);
                        break;
                    }
                    Collection parameters = erasedUpperBound.getConstructor().getParameters();
                    NullChecks.checkValue(parameters, "erasedUpperBound.constructor.parameters");
                    // An erased bound whose constructor has its own type parameters keeps an
                    // out-projection; otherwise TypeUtils builds the projection from the parameter
                    // and attributes.
                    if (!parameters.isEmpty()) {
                        Variance variance = Variance.OUT_VARIANCE;
                        projection = new TypeProjection(erasedUpperBound, variance);
                        break;
                    }
                    projection = TypeUtils.createProjection(parameter, attributes);
                    break;
                }
            default:
                // Any other flexibility value ends in this exception.
                throw new b0_2(12, 0);
        }
        return projection;
    }

    @Override
    public void setInitialKey(long key) {

    }

    @Override
    public PagingKey createInitialKey() {
        return new RefreshKeyResult(-9223372036854775807L);
    }

    @Override
    public long getLoadedCount(LoadParams params) {
        // The count is -1 whatever params holds.
        return -1L;
    }

}
