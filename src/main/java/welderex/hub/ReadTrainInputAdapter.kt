package welderex.hub

/** The reading training's answer-input list under the name ReadTrainTaskFourFragment uses: the same list as InputAdapter. */
typealias ReadTrainInputAdapter = InputAdapter
