/*
 * Turns one itinerary into a vertical sequence of step cards: pairs joining each step to the one
 * before, step titles, optional substeps, synthetic transfer walks between back-to-back vehicle
 * legs, and a final arrival card. loadSteps stores the route key, search and itinerary so
 * toggleStep can rebuild the list after a step is expanded or collapsed. Expansion state lives in
 * a map keyed by step object and persists across rebuilds. Building the list also edits the
 * itinerary's own steps in place, by changing the first step's origin and renaming middle walks.
 */
package app.cards;

import cz.dalvonia.app.models.Itinerary;
import cz.dalvonia.app.models.Place;
import cz.dalvonia.app.models.SearchParams;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.TransferStepSummary;
import cz.dalvonia.app.models.TransferSubstep;

import app.journey.DividerItem;
import app.journey.ResultSummaryItem;
import app.journey.StepItem;
import app.journey.StepPairItem;
import app.journey.StepPairSummaryItem;
import app.journey.StepSubstepItem;
import app.journey.StepTitleItem;
import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class ItineraryStepCards extends ArticleCarouselAdapter {

    private SearchParams searchParams;
    private Itinerary itinerary;
    String routeKey;
    /**
     * Keyed by step objects, so it uses TransferStep's equals and hashCode. A step that is missing
     * counts as collapsed.
     */
    private Map<TransferStep, Boolean> expandedSteps = new HashMap<>();
    /**
     * When set, a route summary card and a divider open the list.
     */
    boolean showHeader = false;
    /**
     * Passed to every step title as its selected flag.
     */
    boolean showDetails = true;

    private boolean isExpanded(TransferStep step) {
        Boolean b = expandedSteps.get(step);
        if (b == null)
            return false;
        return b.booleanValue();
    }

    public void loadSteps(String routeKey, SearchParams searchParams, Itinerary itinerary) {
        this.routeKey = routeKey;
        this.searchParams = searchParams;
        this.itinerary = itinerary;
        items.clear();

        if (showHeader) {
            items.add(new ResultSummaryItem(searchParams, itinerary, null, true, false).setShowDetails(false).setShowHeader(false).setVisible(true));
            items.add(new DividerItem(10.0f));
        }

        TransferStep prevStep = null;
        TransferStep nextStep = null;
        int count = 0;
        // count holds the number of steps handled so far. After the increment below, count equal
        // to the list size marks the last step.
        for (TransferStep currentStep : itinerary.getTransferSteps()) {

            StepPairItem pair = new StepPairItem(prevStep, currentStep);
            if (count == 0) {
                pair.setHighlighted(true);
                // The first step's origin becomes the search origin, carrying over the step's
                // platform and track.
                currentStep.setFrom(searchParams.getFrom().setPlatformAndTrack(currentStep.getFrom().getPlatform(), currentStep.getFrom().getTrack()));
            }
            else if (count < itinerary.getTransferSteps().size() - 1 && currentStep.getMode().equals(TransferMode.WALK))
                currentStep.setMode(TransferMode.TRANSFER_WALK);

            // For the last step, nextStep keeps the value from the previous round. The last-step
            // branch below does not read it.
            if (count < itinerary.getTransferSteps().size() - 1)
                nextStep = itinerary.getTransferStep(count + 1);

            items.add(pair);
            count++;

            // Walking steps get the previous step in their title card; other steps get null. The
            // assignment briefly sets prevStep, and the end of the loop overwrites it.
            items.add(new StepTitleItem(routeKey, prevStep = (currentStep.getMode().isWalk() ? prevStep : null), currentStep).setSelected(showDetails));
            if (isExpanded(currentStep)) {
                int subCount = 0;
                for (TransferSubstep substep : currentStep.getSubsteps()) {
                    // Only the final substep gets true. With 3 substeps, the flags are false,
                    // false, true.
                    items.add(new StepSubstepItem(currentStep, substep,
                            ++subCount == currentStep.getSubsteps().size()));
                }
            }

            // After the last step, a synthetic arrival step is built at the search destination and
            // timed from the last step's end and arrival delay.
            if (count == itinerary.getTransferSteps().size()) {
                TransferStep finalStep = new TransferStep();
                TransferStep lastStep = CollectionUtils.lastOrNull(itinerary.getTransferSteps());
                finalStep.setFrom(searchParams.getTo());
                finalStep.setTo(searchParams.getTo());
                finalStep.setStartTime(currentStep.getEndTime());
                finalStep.setDepartureDelay(currentStep.getArrivalDelay());
                finalStep.setArrivalDelay(currentStep.getArrivalDelay());
                // If the last leg is a vehicle, the arrival uses that vehicle's stop and mode, and
                // a StepItem for the leg follows the arrival pair.
                if (lastStep.getMode().isVehicle()) {
                    finalStep.setFrom(lastStep.getTo());
                    finalStep.setTo(lastStep.getTo());
                    finalStep.setMode(lastStep.getMode());
                }
                StepPairItem finalPairItem = new StepPairItem(currentStep, finalStep);
                finalPairItem.setExpanded(true);
                items.add(finalPairItem);
                if (lastStep.getMode().isVehicle()) {
                    items.add(new StepItem(lastStep));
                }
            } else if (!currentStep.getMode().isWalk() && nextStep != null && !nextStep.getMode().isWalk()) {
                TransferStep newStep = new TransferStep();
                newStep.setMode(TransferMode.TRANSFER_WALK);
                newStep.setFrom(new Place().setName(""));
                // The gap is converted from milliseconds to seconds. A next start 120000 ms after
                // the current end gives 120.
                newStep.setSummary(new TransferStepSummary().setDuration((nextStep.getStartTime() - currentStep.getEndTime()) / 1000));
                newStep.setDepartureDelay(currentStep.getArrivalDelay());
                newStep.setArrivalDelay(currentStep.getArrivalDelay());
                newStep.setStartTime(currentStep.getEndTime());
                // Start and end are both set to the arriving leg's end time, so the only gap shown
                // is the summary duration.
                newStep.setEndTime(currentStep.getEndTime());
                items.add(new StepPairSummaryItem(newStep, nextStep));
                items.add(new StepTitleItem(newStep).setSelected(showDetails));
            }
            prevStep = currentStep;
        }
        items.add(new DividerItem(DividerItem.Style.SIMPLE, 0, 30f));
        notifyChanged();
    }

    public void toggleStep(String routeKey, TransferStep step) {
        // Only acts for the route currently shown. loadSteps has to run first, because routeKey is
        // null before it does.
        if (this.routeKey.equals(routeKey)) {
            if (isExpanded(step))
                expandedSteps.put(step, false);
            else
                expandedSteps.put(step, true);
            // Rebuilds the whole list from the stored search and itinerary so the substeps appear
            // or disappear.
            loadSteps(routeKey, searchParams, itinerary);
        }
    }

    public ItineraryStepCards setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        return this;
    }

    public ItineraryStepCards setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }
}
