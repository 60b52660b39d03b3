/*
 * Gathers the values of many editor states into an updated RoutingProfile and passes it to the
 * data callback. invoke first merges destination with the start and end DnsProtocol values and
 * option maps through ProfileMerger.merge. It then turns six list texts into filtered string lists
 * and reads the remaining scalar states, and all of these go to RoutingProfileEdits.edited. States
 * are read only when invoke runs, so the profile reflects their values at that moment, not at
 * construction.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Map;

import app.coroutines.ProfileMerger;
import app.vpn2.DnsProtocol;
import llc.itdev.incy.domain.model.DomainStrategy;
import llc.itdev.incy.domain.model.RouteOrder;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.domain.model.RoutingProfile;

// Builds an updated profile from the editor's states and hands it to the callback.
public final class RoutingProfileBuilder implements df.a_2 {
    /**
     * Receives the finished profile; invoke ignores whatever it returns.
     */
    public final Function1 data;
    /**
     * Only read, as the base passed to ProfileMerger.merge; the final field is never reassigned.
     */
    public final RoutingProfile destination;
    public final o2.z0_2 startState;
    public final o2.z0_2 startOptions;
    public final o2.z0_2 endState;
    public final o2.z0_2 endOptions;
    public final o2.z0_2 labelState;
    public final o2.z0_2 avoidTolls;
    public final o2.z0_2 avoidHighways;
    public final o2.z0_2 optionFlag;
    public final o2.z0_2 firstListText;
    public final o2.z0_2 secondListText;
    public final o2.z0_2 thirdListText;
    public final o2.z0_2 fourthListText;
    public final o2.z0_2 fifthListText;
    public final o2.z0_2 sixthListText;
    public final o2.z0_2 vehicleType;
    public final o2.z0_2 valueState;
    public final o2.z0_2 switchState;
    public final o2.z0_2 longState;
    public final o2.z0_2 firstText;
    public final o2.z0_2 secondText;
    public final o2.z0_2 fuelType;
    public final o2.z0_2 numberState;

    public RoutingProfileBuilder(Function1 data, RoutingProfile destination, o2.z0_2 startState,
            o2.z0_2 startOptions, o2.z0_2 endState, o2.z0_2 endOptions, o2.z0_2 labelState, o2.z0_2 avoidTolls,
            o2.z0_2 avoidHighways, o2.z0_2 optionFlag, o2.z0_2 firstListText, o2.z0_2 secondListText,
            o2.z0_2 thirdListText, o2.z0_2 fourthListText, o2.z0_2 fifthListText, o2.z0_2 sixthListText,
            o2.z0_2 vehicleType, o2.z0_2 valueState, o2.z0_2 switchState, o2.z0_2 longState, o2.z0_2 firstText,
            o2.z0_2 secondText, o2.z0_2 fuelType, o2.z0_2 numberState) {
        this.data = data;
        this.destination = destination;
        this.startState = startState;
        this.startOptions = startOptions;
        this.endState = endState;
        this.endOptions = endOptions;
        this.labelState = labelState;
        this.avoidTolls = avoidTolls;
        this.avoidHighways = avoidHighways;
        this.optionFlag = optionFlag;
        this.firstListText = firstListText;
        this.secondListText = secondListText;
        this.thirdListText = thirdListText;
        this.fourthListText = fourthListText;
        this.fifthListText = fifthListText;
        this.sixthListText = sixthListText;
        this.vehicleType = vehicleType;
        this.valueState = valueState;
        this.switchState = switchState;
        this.longState = longState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fuelType = fuelType;
        this.numberState = numberState;
    }

    @Override
    public final Object invoke() {
        // Each getValue result is cast to the type the editor stores; a state holding another type
        // throws ClassCastException here, before anything is built or passed on.
        DnsProtocol startProtocol = (DnsProtocol) startState.getValue();
        Map startMap = (Map) startOptions.getValue();
        DnsProtocol endProtocol = (DnsProtocol) endState.getValue();
        Map endMap = (Map) endOptions.getValue();
        // merge runs before the edits, so edited receives the merged profile, not destination
        // itself.
        RoutingProfile profile = ProfileMerger.merge(this.destination, startProtocol, startMap, endProtocol, endMap);
        String label = (String) labelState.getValue();
        // Unboxing these Boolean values throws NullPointerException if a state holds null;
        // longState below stays boxed, so a null there passes through.
        boolean tolls = (Boolean) avoidTolls.getValue();
        boolean highways = (Boolean) avoidHighways.getValue();
        boolean option = (Boolean) optionFlag.getValue();
        // Each list text is split into lines, trimmed, and empty lines are dropped.
        Iterable firstLines = lf.r_2.v((String) firstListText.getValue());
        // The value from pe.p_2.o only sets the starting capacity of firstTrimmed; the list still
        // grows if more entries are added.
        ArrayList firstTrimmed = new ArrayList<>(pe.p_2.o(firstLines, 10));
        for (String line : (Iterable<String>) firstLines) {
            md.d_2.y(line, firstTrimmed);
        }
        ArrayList firstItems = new ArrayList<>();
        // Only strings with length above zero reach firstItems; e.g. entries "a", "" and "b" yield
        // ["a", "b"]. firstItems is always a new list, possibly empty, never null.
        for (Object item : firstTrimmed) {
            if (((String) item).length() > 0) {
                firstItems.add(item);
            }
        }
        // The same two passes repeat for the other five texts; a change to the filtering must be
        // made in all six blocks to keep the lists alike.
        Iterable secondLines = lf.r_2.v((String) secondListText.getValue());
        ArrayList secondTrimmed = new ArrayList<>(pe.p_2.o(secondLines, 10));
        for (String line : (Iterable<String>) secondLines) {
            md.d_2.y(line, secondTrimmed);
        }
        ArrayList secondItems = new ArrayList<>();
        for (Object item : secondTrimmed) {
            if (((String) item).length() > 0) {
                secondItems.add(item);
            }
        }
        Iterable thirdLines = lf.r_2.v((String) thirdListText.getValue());
        ArrayList thirdTrimmed = new ArrayList<>(pe.p_2.o(thirdLines, 10));
        for (String line : (Iterable<String>) thirdLines) {
            md.d_2.y(line, thirdTrimmed);
        }
        ArrayList thirdItems = new ArrayList<>();
        for (Object item : thirdTrimmed) {
            if (((String) item).length() > 0) {
                thirdItems.add(item);
            }
        }
        Iterable fourthLines = lf.r_2.v((String) fourthListText.getValue());
        ArrayList fourthTrimmed = new ArrayList<>(pe.p_2.o(fourthLines, 10));
        for (String line : (Iterable<String>) fourthLines) {
            md.d_2.y(line, fourthTrimmed);
        }
        ArrayList fourthItems = new ArrayList<>();
        for (Object item : fourthTrimmed) {
            if (((String) item).length() > 0) {
                fourthItems.add(item);
            }
        }
        Iterable fifthLines = lf.r_2.v((String) fifthListText.getValue());
        ArrayList fifthTrimmed = new ArrayList<>(pe.p_2.o(fifthLines, 10));
        for (String line : (Iterable<String>) fifthLines) {
            md.d_2.y(line, fifthTrimmed);
        }
        ArrayList fifthItems = new ArrayList<>();
        for (Object item : fifthTrimmed) {
            if (((String) item).length() > 0) {
                fifthItems.add(item);
            }
        }
        Iterable sixthLines = lf.r_2.v((String) sixthListText.getValue());
        ArrayList sixthTrimmed = new ArrayList<>(pe.p_2.o(sixthLines, 10));
        for (String line : (Iterable<String>) sixthLines) {
            md.d_2.y(line, sixthTrimmed);
        }
        ArrayList sixthItems = new ArrayList<>();
        for (Object item : sixthTrimmed) {
            if (((String) item).length() > 0) {
                sixthItems.add(item);
            }
        }
        // edited takes tolls and option right after label but highways only after switchValue;
        // swapping two of these Boolean arguments would still compile, so match positions
        // carefully.
        DomainStrategy vehicle = (DomainStrategy) vehicleType.getValue();
        RouteOrder mutableValue = (RouteOrder) valueState.getValue();
        boolean switchValue = (Boolean) switchState.getValue();
        Long longValue = (Long) longState.getValue();
        String firstTextValue = (String) firstText.getValue();
        String secondTextValue = (String) secondText.getValue();
        String fuelTypeValue = (String) fuelType.getValue();
        // When lf.r_2.r returns true for the text, fuel becomes null; otherwise the text is passed
        // on unchanged.
        String fuel = lf.r_2.r(fuelTypeValue) ? null : fuelTypeValue;
        // Read as any Number and widened with longValue, so an Integer 5 becomes 5L; a null value
        // throws NullPointerException here.
        long number = ((Number) numberState.getValue()).longValue();
        // The lists go in the order first, third, fifth, second, fourth, sixth (direct, proxy and
        // block domains, then direct, proxy and block IPs). The timestamp is taken when the
        // profile is built.
        RoutingProfile updated = RoutingProfileEdits.edited(profile, label, tolls, option, firstTextValue, secondTextValue,
                firstItems, thirdItems, fifthItems, secondItems, fourthItems, sixthItems, vehicle, mutableValue,
                switchValue, highways, System.currentTimeMillis(), fuel, number, longValue);
        // The callback is the only output; invoke returns oe.c0_2.a whatever the callback returns.
        data.invoke(updated);
        return oe.c0_2.a;
    }
}
