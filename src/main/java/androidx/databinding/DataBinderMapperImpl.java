package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name; the data-binding build step would
 * generate it. It joins the app's mapper, which adds the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.lanvirex.fy.main.DataBinderMapperImpl());
    }
}
