package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the data binding compiler generates it to merge the
 * mappers of the app's modules. Each module's mapper is added here once its bindings are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welmevik.authorization.DataBinderMapperImpl());
        addMapper(new com.welmevik.appsettings.DataBinderMapperImpl());
        addMapper(new com.welmevik.systemprofile.DataBinderMapperImpl());
        addMapper(new com.welmevik.faq.DataBinderMapperImpl());
        addMapper(new com.welmevik.consumer.DataBinderMapperImpl());
        // device
        addMapper(new com.welmevik.devicelist.DataBinderMapperImpl());
        addMapper(new com.welmevik.featuredevicefirmware.DataBinderMapperImpl());
        addMapper(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        addMapper(new com.welmevik.devicemenusystem.DataBinderMapperImpl());
        addMapper(new com.welmevik.history.DataBinderMapperImpl());
        addMapper(new com.welmevik.scheduling.DataBinderMapperImpl());
        addMapper(new com.welmevik.productregistration.DataBinderMapperImpl());
        addMapper(new com.welmevik.notifications.DataBinderMapperImpl());
    }
}
