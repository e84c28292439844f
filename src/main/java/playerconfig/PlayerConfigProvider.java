package playerconfig;

import com.cyvonex.vipenglish.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/** The options every player of the app starts with. */
public class PlayerConfigProvider {

    /** Seeks land on the exact position asked for, not the nearest key frame. */
    public static List<VideoOptionModel> get() {
        List<VideoOptionModel> options = new ArrayList<>();
        options.add(new VideoOptionModel(VideoOptionModel.CATEGORY_PLAYER, "enable-accurate-seek", 1));
        return options;
    }
}
