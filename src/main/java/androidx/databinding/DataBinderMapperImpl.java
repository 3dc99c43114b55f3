package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}.
 * No AAR ships it: the data-binding compiler writes it into the app; here it is hand-written. The
 * app module's mapper (named by its package until it joins) lists the library modules' mappers
 * as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrotia.groupx.usermodule.DataBinderMapperImpl());
        addMapper("com.ralrotia.bamboo");
    }
}
