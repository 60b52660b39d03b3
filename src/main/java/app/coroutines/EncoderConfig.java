/*
 * Defines an Encoder2 keyed by an int type. It has three preset constants of types 1, 2 and 3,
 * built at class initialization, plus a lazily created shared instance of type 0. apply casts its
 * input to byte[] and hands back that same array whatever the type. registerEncoders fills an
 * EncoderRegistry with pairs of a class key and a singleton encoder object. Reading each INSTANCE
 * field initializes that encoder's class first, so for the HandlerChain classes in this package
 * the call also runs their AnnotationRegistry registrations.
 */
package app.coroutines;

import app.registry.EncoderRegistry;
import app.shared.DetailRecord;
import app.transform.Encoder2;

public final class EncoderConfig implements Encoder2 {
    /**
     * Stays null until ensureInstance creates it with type 0, a type none of the three presets
     * uses.
     */
    public static EncoderConfig instance;
    /**
     * The presets differ only in type and are assigned in the static block near the end of the
     * class.
     */
    public static final EncoderConfig TYPE_ONE;
    public static final EncoderConfig TYPE_TWO;
    public static final EncoderConfig TYPE_THREE;
    /**
     * Fixed at construction; it decides the apply branch, though every branch currently yields the
     * same result.
     */
    public final int type;

    /**
     * Returns the input cast to byte[] for type 2 and for every other type alike. An input that is
     * not a byte array fails with ClassCastException, and a null input comes back as null.
     */
    @Override
    public Object apply(Object data) {
        switch (type) {
            case 2:
                return ((byte[]) data);
            default:
                return ((byte[]) data);
        }
    }

    /**
     * Locks on the class, so concurrent first calls create a single instance; any later call finds
     * it set and changes nothing.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new EncoderConfig(0);
        }
    }

    /**
     * Makes one register call per pair, in the order listed, each passing a class key and the
     * INSTANCE singleton of an encoder. Key and encoder names need not match; ScreenLock, for
     * example, is paired with IntDefaultOneContinuation.INSTANCE. A class literal used as a key
     * does not initialize that class, but reading an INSTANCE field does initialize the encoder's
     * class.
     */
    public void registerEncoders(EncoderRegistry destination) {
        destination.register(SectionHeaderRecord.class, SectionHeader.INSTANCE);
        destination.register(SummaryRecord.class, SummaryEncoder.INSTANCE);
        destination.register(BoolDefaultFalseContinuationRecord.class, BoolDefaultFalseContinuation.INSTANCE);
        destination.register(ScreenLock.class, IntDefaultOneContinuation.INSTANCE);
        destination.register(StreamReader.class, NoneStringContinuation.INSTANCE);
        destination.register(CloseableKt.class, BoolSettingContinuation.INSTANCE);
        destination.register(ActionsContentRecord.class, ActionsContent.INSTANCE);
        destination.register(ListSectionContentRecord.class, ListSectionContent.INSTANCE);
        destination.register(SnapshotRecord.class, SnapshotEncoder.INSTANCE);
        destination.register(AbstractBase.class, AbstractBaseEncoder.INSTANCE);
        destination.register(DrawerContentRecord.class, DrawerContent.INSTANCE);
        destination.register(DetailRecord.class, DetailEncoder.INSTANCE);
        destination.register(MetricRecord.class, MetricEncoder.INSTANCE);
        destination.register(SampleRecord.class, SampleEncoder.INSTANCE);
        destination.register(Modifier2.class, Modifier2Encoder.INSTANCE);
        destination.register(ConnectResultRecord.class, ConnectResult.INSTANCE);
        destination.register(ReportRecord.class, ReportEncoder.INSTANCE);
        destination.register(OfferRetryContinuationRecord.class, OfferRetryContinuation.INSTANCE);
        destination.register(SendPayloadContinuationRecord.class, SendPayloadContinuation.INSTANCE);
        destination.register(StatisticRecord.class, StatisticEncoder.INSTANCE);
        // Reading HandlerChain13.INSTANCE first runs HandlerChain13's static block, which makes
        // its AnnotationRegistry.register call.
        destination.register(HandlerChain13Record.class, HandlerChain13.INSTANCE);
        destination.register(ValueAnnotationEnumRecord.class, ValueAnnotationEnum.INSTANCE);
        destination.register(BoolDefaultTrueAltContinuationRecord.class, BoolDefaultTrueAltContinuation.INSTANCE);
        destination.register(LinkInfoRecord.class, LinkInfo.INSTANCE);
        destination.register(TraceRecord.class, TraceEncoder.INSTANCE);
        destination.register(DialogScreensRecord.class, DialogScreens.INSTANCE);
        destination.register(SpanRecord.class, SpanEncoder.INSTANCE);
        // As with HandlerChain13, reading HandlerChain14.INSTANCE runs its registration block if
        // it has not run yet.
        destination.register(HandlerChain14Record.class, HandlerChain14.INSTANCE);
        destination.register(BatchRecord.class, BatchEncoder.INSTANCE);
        destination.register(ChunkRecord.class, ChunkEncoder.INSTANCE);
        destination.register(SegmentRecord.class, SegmentEncoder.INSTANCE);
        // Reading HandlerChain3.INSTANCE likewise triggers HandlerChain3's annotation registration
        // on first use.
        destination.register(HandlerChain3Record.class, HandlerChain3.INSTANCE);
        destination.register(AttributeRecord.class, AttributeEncoder.INSTANCE);
        destination.register(PropertyRecord.class, PropertyEncoder.INSTANCE);
        destination.register(LabelRecord.class, LabelEncoder.INSTANCE);
        destination.register(SignalRecord.class, SignalEncoder.INSTANCE);
        destination.register(ProbeRecord.class, ProbeEncoder.INSTANCE);
        destination.register(MeasurementRecord.class, MeasurementEncoder.INSTANCE);
        destination.register(SendPayloadRequestRecord.class, SendPayloadRequest.INSTANCE);
        destination.register(StartTunnelCoroutineRecord.class, StartTunnelCoroutine.INSTANCE);
        // MarkerEight, an empty abstract class in this package, serves purely as a key here,
        // paired with RelayEncoding.INSTANCE.
        destination.register(MarkerEight.class, RelayEncoding.INSTANCE);
        destination.register(CounterRecord.class, CounterEncoder.INSTANCE);
        // MarkerEightB is another empty key; reading HandlerChain4.INSTANCE runs that class's
        // single-layer registration.
        destination.register(MarkerEightB.class, HandlerChain4.INSTANCE);
        destination.register(TimingRecord.class, TimingEncoder.INSTANCE);
        destination.register(OutcomeRecord.class, OutcomeEncoder.INSTANCE);
        destination.register(ViewState.class, ViewStateEncoder.INSTANCE);
        destination.register(QueryRecord.class, QueryEncoder.INSTANCE);
        destination.register(DelayDispatcherRecord.class, DelayDispatcher.INSTANCE);
        destination.register(ReplyRecord.class, ReplyEncoder.INSTANCE);
        destination.register(SettingKeysRecord.class, SettingKeys.INSTANCE);
        destination.register(StatusRecord.class, StatusEncoder.INSTANCE);
        destination.register(ViewModelKt.class, ViewModelKtEncoder.INSTANCE);
        destination.register(FeatureRecord.class, FeatureEncoder.INSTANCE);
        destination.register(FirstValueKt.class, FirstValueKtEncoder.INSTANCE);
        destination.register(TrackingMath.class, TrackingMathEncoder.INSTANCE);
        destination.register(ScaleMath.class, ProxyServiceCompanion.INSTANCE);
        destination.register(RouteStore.class, ConfigHolder.INSTANCE);
        destination.register(CertificateCleaner.class, ChainStep.INSTANCE);
        destination.register(RoutingRepository.class, BooleanAction.INSTANCE);
        destination.register(CheckStatusCoroutineRecord.class, CheckStatusCoroutine.INSTANCE);
        // UnitSizeFactory, which creates 1 by 1 sizes, appears here as a key, not as an encoder.
        destination.register(UnitSizeFactory.class, ToggleHandler.INSTANCE);
        destination.register(AboutServersContent.class, AboutServersContentEncoder.INSTANCE);
        destination.register(HttpResponseException.class, RandContinuation.INSTANCE);
        destination.register(ColorUtils.class, ConnectionResult.INSTANCE);
        destination.register(ArrayUtils.class, EntrySet.INSTANCE);
        destination.register(CoroutineContextKt.class, KeySet.INSTANCE);
        // CameraRequestBuilder, the request builder in this package, is used as a key paired with
        // ComposeUtils.INSTANCE.
        destination.register(CameraRequestBuilder.class, ComposeUtils.INSTANCE);
        // JsonMetadata, the JSON helper in this package, is a key here as well.
        destination.register(JsonMetadata.class, ItemTypeFactory.INSTANCE);
        destination.register(ContinuationKt.class, FlagBoolContinuation.INSTANCE);
        // Reading HandlerChain10.INSTANCE runs its seven-layer annotation registration if it has
        // not run yet.
        destination.register(ColorContinuation.class, HandlerChain10.INSTANCE);
        destination.register(FilterResult.class, ServerFlowMapper.INSTANCE);
        destination.register(LongZ2Continuation.class, ForegroundInfoHolder.INSTANCE);
        destination.register(CheckpointRecord.class, CheckpointEncoder.INSTANCE);
        destination.register(FlagWContinuation.class, ServiceViewModel.INSTANCE);
        destination.register(FlagLContinuation.class, FlagLContinuationEncoder.INSTANCE);
        destination.register(TunProxyContinuation.class, IntSettingAction.INSTANCE);
        destination.register(DelayConstants.class, LayoutState.INSTANCE);
        destination.register(FlagAContinuation.class, FlagAContinuationEncoder.INSTANCE);
        destination.register(FlagGContinuation.class, PrepareCoroutine.INSTANCE);
        destination.register(FlagEContinuation.class, BooleanSettingAction.INSTANCE);
        destination.register(CapabilityRecord.class, CapabilityEncoder.INSTANCE);
        destination.register(SettingContentRecord.class, SettingContent.INSTANCE);
        destination.register(BoolSettingAltContinuationRecord.class, BoolSettingAltContinuation.INSTANCE);
        destination.register(RawSettingAltContinuationRecord.class, RawSettingAltContinuation.INSTANCE);
        destination.register(EnvironmentRecord.class, EnvironmentEncoder.INSTANCE);
        destination.register(PlatformRecord.class, PlatformEncoder.INSTANCE);
        destination.register(DeviceRecord.class, DeviceEncoder.INSTANCE);
        destination.register(RuntimeRecord.class, RuntimeEncoder.INSTANCE);
        destination.register(SessionRecord.class, SessionEncoder.INSTANCE);
        destination.register(IntervalRecord.class, IntervalEncoder.INSTANCE);
        destination.register(VpnStatusStoreRecord.class, VpnStatusStore.INSTANCE);
        destination.register(ThresholdRecord.class, ThresholdEncoder.INSTANCE);
        destination.register(HttpExecutorRecord.class, HttpExecutor.INSTANCE);
        destination.register(PlanRefreshContinuationRecord.class, PlanRefreshContinuation.INSTANCE);
        destination.register(PlainDnsContinuationRecord.class, PlainDnsContinuation.INSTANCE);
        // Reading HandlerChain11.INSTANCE triggers its six-layer annotation registration on first
        // use.
        destination.register(ProxyInfo.class, HandlerChain11.INSTANCE);
        destination.register(LimitRecord.class, LimitEncoder.INSTANCE);
        destination.register(DnsServerContinuationRecord.class, DnsServerContinuation.INSTANCE);
        // Reading HandlerChain12.INSTANCE triggers its three-layer annotation registration on
        // first use.
        destination.register(HandlerChain12Record.class, HandlerChain12.INSTANCE);
        destination.register(QuotaRecord.class, QuotaEncoder.INSTANCE);
        destination.register(ProxyModeHandlerRecord.class, ProxyModeHandler.INSTANCE);
        // FloatPairPacker, the helper that packs two floats into one long, serves as a key here.
        destination.register(FloatPairPacker.class, SectionBodyLambda.INSTANCE);
        destination.register(ProxyModeContentRecord.class, ProxyModeContent.INSTANCE);
        // MarkerSeven is an empty class and acts only as a lookup key in this pairing.
        destination.register(MarkerSeven.class, PruneContinuation.INSTANCE);
        // IoUtils, the stream-reading helper in this package, is registered as a key.
        destination.register(IoUtils.class, BoolDefaultTrueContinuation.INSTANCE);
        destination.register(ImportHandler.class, Range10Continuation.INSTANCE);
        // Reading HandlerChain5.INSTANCE triggers its two-layer annotation registration on first
        // use.
        destination.register(HandlerChain5Record.class, HandlerChain5.INSTANCE);
        // MarkerNineB is another empty class used as a key.
        destination.register(MarkerNineB.class, MarkerNineBEncoder.INSTANCE);
        // MarkerNine is keyed to HandlerChain15.INSTANCE, whose first read runs HandlerChain15's
        // annotation registration.
        destination.register(MarkerNine.class, HandlerChain15.INSTANCE);
        destination.register(CodedEnumRecord.class, CodedEnum.INSTANCE);
        destination.register(ScoreRecord.class, ScoreEncoder.INSTANCE);
        destination.register(RankingRecord.class, RankingEncoder.INSTANCE);
        destination.register(BlockRendererRecord.class, BlockRenderer.INSTANCE);
        destination.register(ConfigKeysRecord.class, ConfigKeys.INSTANCE);
        destination.register(SelectionRecord.class, SelectionEncoder.INSTANCE);
        destination.register(ChoiceRecord.class, ChoiceEncoder.INSTANCE);
        // Reading HandlerChain16.INSTANCE triggers its three-layer annotation registration on
        // first use.
        destination.register(IntWContinuation.class, HandlerChain16.INSTANCE);
        destination.register(DnsAddressKt.class, SubscribeResult.INSTANCE);
        destination.register(VariantRecord.class, VariantEncoder.INSTANCE);
        destination.register(PingViewModelRecord.class, PingViewModel.INSTANCE);
        destination.register(VersionRecord.class, VersionEncoder.INSTANCE);
        destination.register(RevisionRecord.class, RevisionEncoder.INSTANCE);
        destination.register(LongT2Continuation.class, LongT2ContinuationEncoder.INSTANCE);
        destination.register(ContentSource.class, ToastPresenter.INSTANCE);
        destination.register(EntryInfo.class, FileLogger.INSTANCE);
        destination.register(TunnelStateRecord.class, TunnelState.INSTANCE);
        destination.register(TileCompanionRecord.class, TileCompanion.INSTANCE);
        destination.register(OriginRecord.class, OriginEncoder.INSTANCE);
        destination.register(TargetRecord.class, TargetEncoder.INSTANCE);
        destination.register(FetchOfferRequestRecord.class, FetchOfferRequest.INSTANCE);
        destination.register(RetryableExceptionRecord.class, RetryableException.INSTANCE);
        destination.register(SourceRecord.class, SourceEncoder.INSTANCE);
        destination.register(AppButton.class, ConnectingState.INSTANCE);
        destination.register(ItemBuilder.class, TvState.INSTANCE);
        destination.register(RegionRecord.class, RegionEncoder.INSTANCE);
        destination.register(BoundaryRecord.class, BoundaryEncoder.INSTANCE);
        destination.register(ProfileLoaderRecord.class, ProfileLoader.INSTANCE);
        destination.register(MissingKeyExceptionRecord.class, MissingKeyException.INSTANCE);
        destination.register(WindowRecord.class, WindowEncoder.INSTANCE);
        destination.register(LongX2Continuation.class, LongX2ContinuationEncoder.INSTANCE);
        destination.register(IntV2Continuation.class, IntV2ContinuationEncoder.INSTANCE);
    }

    static {
        // Runs once, when the class is initialized; instance is left null here and is set only by
        // ensureInstance.
        TYPE_ONE = new EncoderConfig(1);
        TYPE_TWO = new EncoderConfig(2);
        TYPE_THREE = new EncoderConfig(3);
    }

    /**
     * Accepts any int; only type 2 has a branch of its own in apply.
     */
    public EncoderConfig(int type) {
        this.type = type;
    }
}
